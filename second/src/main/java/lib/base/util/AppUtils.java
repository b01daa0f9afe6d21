package lib.base.util;

import app.core.data.Connection;

/**
 * Rules about connections the app's services share.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Whether the connection has arrived (at its realtime arrival, when known). */
    public static boolean isConnectionOver(Connection connection) {
        return connection.getRealArrivalDateTime().getMillis() < System.currentTimeMillis();
    }
}
