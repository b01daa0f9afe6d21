package de.rendavia.gson;

public final class StringBuilders {

    /**
     * Thin wrapper around the StringBuilder constructor.
     */
    public static StringBuilder newStringBuilder(String source) {
        return new StringBuilder(source);
    }

    /**
     * Starts a builder with str and appends tag to it.
     */
    public static StringBuilder concat(String str, String tag) {
        return new StringBuilder(str).append(tag);
    }

    /**
     * Joins the parts in order; a null part reads as the word null.
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
