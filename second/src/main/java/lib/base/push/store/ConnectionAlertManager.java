/*
 * Keeps connection alerts in a key-value store as JSON under their id and sets one alarm per
 * alert, whose PendingIntent broadcasts the alert to the notification receiver. add stores and
 * then schedules, remove deletes and then cancels, and schedule alone sets the alarm of an alert
 * that is already stored. The alarm can be found again because every PendingIntent uses the same
 * action and receiver with the alert id as request code. getAlerts reads the whole store, and
 * findAlert searches that list.
 */
package lib.base.push.store;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.core.data.Connection;
import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import com.google.gson.Gson;
import de.talnolor.notification.service.ConnectionAlertNotificationReceiver;
import lib.base.push.alert.ConnectionAlert;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's connection alerts: kept in the "connection_alerts" store (by id, as JSON) and each
 * set as an alarm that sends it to the {@link ConnectionAlertNotificationReceiver}.
 */
public class ConnectionAlertManager {

    /**
     * Action of every alarm intent; together with the receiver and the alert id it identifies the
     * PendingIntent that cancel has to match.
     */
    public static final String ACTION_ALERT = "de.talnolor.android.notification.ACTION_CONNECTION_ALERT";

    private static ConnectionAlertManager instance;

    public final Context context;
    private final Gson gson = new Gson();

    private ConnectionAlertManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConnectionAlertManager getInstance(Context context) {
        // A new manager is made when the application context differs, so the cached one does not
        // keep a context of an earlier application instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConnectionAlertManager(context);
        }
        return instance;
    }

    private KeyValueStorage store() {
        return StorageFactory.getStorage("connection_alerts");
    }

    public List<ConnectionAlert> getAlerts() {
        List<ConnectionAlert> alerts = new ArrayList<>();
        KeyValueStorage store = store();
        for (String key : store.keys()) {
            alerts.add(gson.fromJson(store.get(key), ConnectionAlert.class));
        }
        // Sorted by trigger time, earliest first; Long.compare avoids the overflow a subtraction
        // could give, and the order makes findAlert return the earliest alert of a connection.
        alerts.sort((a, b) -> Long.compare(a.triggerTime, b.triggerTime));
        return alerts;
    }

    /** Keeps the alert and sets its alarm. */
    public void add(ConnectionAlert alert) {
        // The id string is the key, so adding an alert with an existing id replaces the stored one
        // and, through FLAG_UPDATE_CURRENT, the extras of its alarm.
        store().put(String.valueOf(alert.id), gson.toJson(alert));
        schedule(alert);
    }

    public void remove(ConnectionAlert alert) {
        store().remove(String.valueOf(alert.id));
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent(alert));
    }

    /** Sets the alarm of a kept alert (again, e.g. after a reboot). */
    public void schedule(ConnectionAlert alert) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, alert.triggerTime, pendingIntent(alert));
    }

    /** The alert of the connection, or null. */
    @Nullable
    public ConnectionAlert findAlert(@Nullable Connection connection) {
        if (connection == null) {
            return null;
        }
        for (ConnectionAlert alert : getAlerts()) {
            if (connection.getId().equals(alert.connectionId)) {
                return alert;
            }
        }
        return null;
    }

    private PendingIntent pendingIntent(ConnectionAlert alert) {
        Intent intent = alert.putExtras(new Intent(context, ConnectionAlertNotificationReceiver.class).setAction(ACTION_ALERT));
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
        // keeping the old ones; FLAG_IMMUTABLE is required on newer Android versions.
        return PendingIntent.getBroadcast(context, alert.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
