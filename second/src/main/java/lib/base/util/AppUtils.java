package lib.base.util;

import android.content.Context;

import app.core.data.Connection;
import de.talnolor.app.MainConfig;
import lib.base.push.subscription.SubscriptionManager;
import lib.base.request.RequestOptions;

/**
 * Rules about connections the app's services share, and the push state they set.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Whether the connection has arrived (at its realtime arrival, when known). */
    public static boolean isConnectionOver(Connection connection) {
        return connection.getRealArrivalDateTime().getMillis() < System.currentTimeMillis();
    }

    /** Keeps whether the device is registered for push messages at the push server. */
    public static void setRegisteredOnServer(Context context, boolean registered) {
        context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
                .putBoolean("registered_on_server", registered)
                .apply();
    }

    /** The push subscriptions of the app: at the HCI subscription service when configured. */
    public static SubscriptionManager createSubscriptionManager(Context context, RequestOptions options) {
        return new SubscriptionManager(context, options, MainConfig.instance.isPushHciEnabled());
    }
}
