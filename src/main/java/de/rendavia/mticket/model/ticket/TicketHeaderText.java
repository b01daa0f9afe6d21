package de.rendavia.mticket.model.ticket;

/**
 * A text in a ticket header, with its colour, size (sp), style, alignment (left, center, right)
 * and an optional blinking (animationDuration in seconds).
 */
public class TicketHeaderText extends TicketHeaderContent {

    private String text;
    private String color = "#000000";
    private int textSize = 14;
    private boolean bold;
    private boolean italic;
    private String alignment = "left";
    private boolean animated;
    private int animationDuration = 1;
    private String borderColor;
    private int borderWidth;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public String getAlignment() {
        return alignment == null ? "left" : alignment;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }
}
