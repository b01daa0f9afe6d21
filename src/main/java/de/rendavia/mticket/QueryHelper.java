package de.rendavia.mticket;

/**
 * Ends SQL and text fragments begun in a builder.
 */
public final class QueryHelper {

    private QueryHelper() {
    }

    /**
     * The builder's text followed by column and suffix, e.g. "host = ? AND " + "realm" + " = ?".
     */
    public static String buildString(StringBuilder builder, String column, String suffix) {
        return builder.append(column).append(suffix).toString();
    }

    public static String buildWhereClause(StringBuilder builder, String column, String suffix) {
        return buildString(builder, column, suffix);
    }

    public static String concat(StringBuilder builder, String text, String suffix) {
        return buildString(builder, text, suffix);
    }
}
