package de.rendavia.mticket.helper;

/**
 * Text checks.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /**
     * Whether the text has a visible character.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
