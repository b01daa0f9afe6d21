package app.core.data;

import java.io.Serializable;

/**
 * How a line is drawn as a signet: its texts, icon and colours (ARGB).
 */
public class ProductIcon implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String text;
    private final String lineName;
    private final String iconName;
    private final int backgroundColor;
    private final int foregroundColor;
    private final int borderColor;

    public ProductIcon(String text, String lineName, String iconName, int backgroundColor, int foregroundColor, int borderColor) {
        this.text = text;
        this.lineName = lineName;
        this.iconName = iconName;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.borderColor = borderColor;
    }

    /** the short text in the signet, e.g. "U1" */
    public String getText() {
        return text;
    }

    /** the full name of the line, e.g. "U-Bahn U1" */
    public String getLineName() {
        return lineName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public String getShortName() {
        return text;
    }

    public String getLongName() {
        return lineName != null ? lineName : text;
    }
}
