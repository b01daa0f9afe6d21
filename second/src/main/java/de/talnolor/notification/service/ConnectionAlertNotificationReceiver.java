/*
 * Dispatches an alert alarm to a handler chosen by the alert type named in the intent extra.
 */
package de.talnolor.notification.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lib.base.push.alert.ConnectionAlert;
import lib.base.push.handler.DefaultAlertHandler;
import lib.base.push.handler.PollingAlertHandler;
import lib.base.push.handler.RealtimeAlertHandler;

public class ConnectionAlertNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectionAlert.AlertType type = ConnectionAlert.AlertType.DEFAULT;

        // A missing extra or an unknown name leaves the type at DEFAULT, since the valueOf failure
        // is caught.
        String extra = intent.getStringExtra("de.talnolor.android.notification.extra.ALERT_TYPE");
        if (extra != null) {
            try {
                type = ConnectionAlert.AlertType.valueOf(extra);
            } catch (IllegalArgumentException ignore) {
            }
        }

        // Ordinal 1 gives PollingAlertHandler, 2 gives RealtimeAlertHandler and any other gives
        // DefaultAlertHandler, so reordering AlertType changes the dispatch.
        int ordinal = type.ordinal();
        (ordinal != 1
                ? ordinal != 2 ? new DefaultAlertHandler() : new RealtimeAlertHandler()
                : new PollingAlertHandler()).handle(context, intent);
    }
}
