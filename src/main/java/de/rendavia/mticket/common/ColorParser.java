package de.rendavia.mticket.common;

import android.graphics.Color;

/**
 * Colours of the ticket templates: "#RRGGBB", "#AARRGGBB" or a colour name; anything else (or
 * none) is transparent, so a broken template colour hides nothing behind it.
 */
public final class ColorParser {

    private ColorParser() {
    }

    public static int parseColor(String color) {
        if (color == null || color.trim().isEmpty()) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
