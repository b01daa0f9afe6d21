package de.rendavia.mticket.peer;

/**
 * SQL helpers of the shop's tables.
 */
public final class PeerSqlUtils {

    private PeerSqlUtils() {
    }

    /**
     * Appends count comma-separated "?" placeholders for an IN (...) list.
     */
    public static StringBuilder appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder;
    }
}
