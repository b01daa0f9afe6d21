package de.rendavia.gson;

public final class StringBuilders {

    /**
     * Thin wrapper around the StringBuilder constructor.
     */
    public static StringBuilder newStringBuilder(String source) {
        return new StringBuilder(source);
    }
}
