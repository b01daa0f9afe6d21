/*
 * After device boot, re-arms stored connection alerts and resumes tracking of an active
 * connection, each gated by its own AppConfig flag. restartAlerts reschedules every stored alert
 * unless the push storage holds the global pause flag. resetActiveConnections reschedules the
 * alert matching the active connection and starts ActiveConnectionService in the foreground if
 * that connection is not over.
 */
package de.talnolor.notification.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.core.config.AppConfig;
import app.core.data.Connection;
import lib.base.data.active.ActiveConnectionStore;
import lib.base.data.active.ActiveConnections;
import lib.base.push.alert.ConnectionAlert;
import lib.base.push.store.ConnectionAlertManager;
import lib.base.push.util.PushUtils;
import lib.base.service.ActiveConnectionService;
import app.core.storage.PreferencesStorage;
import app.core.storage.StorageFactory;
import lib.base.util.AppUtils;

import java.util.ArrayList;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // All other broadcast actions are ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (AppConfig.instance.isConnectionAlertsEnabled()) {
                restartAlerts(context);
            }

            if (AppConfig.instance.isActiveConnectionEnabled()) {
                resetActiveConnections(context);
            }
        }
    }

    private void restartAlerts(Context context) {
        ConnectionAlertManager alertStore = ConnectionAlertManager.getInstance(context);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        boolean paused;
        // The read is done under the PushUtils class lock, so it is serialized with other code
        // that locks on that class. Only the value "1" means paused; a missing value counts as not
        // paused.
        synchronized (PushUtils.class) {
            paused = "1".equals(((PreferencesStorage) StorageFactory.getStorage("push")).preferences.getString("GLOBAL_PAUSE", null));
        }

        // alerts are left untouched while push is globally paused
        if (!paused) {
            ArrayList<ConnectionAlert> alerts = (ArrayList<ConnectionAlert>) (ArrayList) alertStore.getAlerts();
            // Each alert is scheduled again because alarms set with AlarmManager do not survive a
            // reboot.
            for (ConnectionAlert alert : alerts) {
                alertStore.schedule(alert);
            }
        }
    }

    private void resetActiveConnections(Context context) {
        ConnectionAlertManager alertStore = ConnectionAlertManager.getInstance(context);
        ActiveConnectionStore sessionInfo = ActiveConnections.getStore();
        // With no active entry, null is passed to findAlert; only an alert that is found gets
        // rescheduled.
        ConnectionAlert alert = alertStore.findAlert(sessionInfo.getActiveEntry() != null ? (Connection) sessionInfo.getActiveEntry().getData() : null);
        if (alert != null) {
            alertStore.schedule(alert);
        }

        // Starting with Android 8.0 (SDK 26) a regular (background) Service can't be started
        // from a broadcast, so the Service is started as a foreground Service.
        Context appContext = context.getApplicationContext();
        int serviceId = ActiveConnectionService.SERVICE_ID;
        ActiveConnectionStore sessionInfo1 = ActiveConnections.getStore();
        Connection connection = sessionInfo1.getActiveEntry() != null ? (Connection) sessionInfo1.getActiveEntry().getData() : null;
        // The service is started only while an active connection exists that
        // AppUtils.isConnectionOver reports as not over.
        if (connection != null && !AppUtils.isConnectionOver(connection)) {
            Intent intent = new Intent(appContext, ActiveConnectionService.class);
            ContextCompat.startForegroundService(appContext, intent);
        }
    }

}
