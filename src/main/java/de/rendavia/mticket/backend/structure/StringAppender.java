package de.rendavia.mticket.backend.structure;

/**
 * Static helper that appends first, separator and second to a builder and returns that same
 * builder for chaining.
 */
public final class StringAppender {
    /**
     * Appends a {@link String}, a char and another {@link String} to the given {@link StringBuilder}.
     *
     * @return same {@link StringBuilder} with the appended values
     */
    public static StringBuilder append(final StringBuilder stringBuilder, final String first, final char separator, final String second) {
        return stringBuilder
                .append(first)
                .append(separator)
                .append(second);
    }
}
