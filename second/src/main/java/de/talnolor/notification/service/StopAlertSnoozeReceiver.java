/*
 * Snoozes a connection alert: it dismisses the alert's notification, schedules the same alert
 * intent to reach ConnectionAlertNotificationReceiver four minutes later and shows a toast.
 */
package de.talnolor.notification.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import de.talnolor.common.R;

import app.data.DateTime;

public class StopAlertSnoozeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager mgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The intent must carry extras; a missing ID makes getInt return 0.
        mgr.cancel(intent.getExtras().getInt("de.talnolor.android.notification.extra.ID"));

        // create new alarm
        Intent alarmIntent = new Intent(context, ConnectionAlertNotificationReceiver.class);
        // The action and all extras are copied so the alert handler sees the original alert data.
        alarmIntent.setAction(intent.getAction())
                .putExtras(intent);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 means snoozes with the same action share one PendingIntent, so a newer
        // snooze replaces the earlier one's extras and alarm.
        PendingIntent pi =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 1000 * 60 * 4 gives 240000 ms added to the current time.
        long triggertime = new DateTime().getMillis() + 1000 * 60 * 4; // snooze for 4 minutes
        alarmMgr.set(AlarmManager.RTC_WAKEUP, triggertime, pi);

        Toast.makeText(context, context.getString(R.string.haf_notification_snooze_for, 4),
                Toast.LENGTH_SHORT).show();
    }
}
