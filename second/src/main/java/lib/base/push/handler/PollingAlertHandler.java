/*
 * After the default notification, this handler sets a wake-up alarm that sends the same alert
 * intent to ConnectionAlertNotificationReceiver one interval later, as long as that time is still
 * before departure.
 */
package lib.base.push.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.core.config.AppConfig;
import de.talnolor.notification.service.ConnectionAlertNotificationReceiver;
import lib.base.push.alert.ConnectionAlert;

/**
 * Reminds of a connection again every interval (ALERT_POLL_INTERVAL_MINUTES, default 5) until its
 * departure.
 */
public class PollingAlertHandler extends DefaultAlertHandler {

    @Override
    public void afterNotify(Context context, Intent intent) {
        // The long literal keeps the multiplication in long: 5 minutes gives 300000 ms.
        long interval = AppConfig.instance.getInt("ALERT_POLL_INTERVAL_MINUTES", 5) * 60000L;
        long next = System.currentTimeMillis() + interval;
        // A missing departure reads as 0, so no repeat is set. With departure 08:00, now 07:57 and
        // an interval of 5, the next time is 08:02, so the reminders stop.
        if (next < intent.getLongExtra(ConnectionAlert.EXTRA_DEPARTURE, 0)) {
            // The same request code and FLAG_UPDATE_CURRENT make each new alarm for this alert id
            // reuse one pending intent.
            Intent again = new Intent(context, ConnectionAlertNotificationReceiver.class).setAction(intent.getAction()).putExtras(intent);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, next,
                    PendingIntent.getBroadcast(context, intent.getIntExtra(ConnectionAlert.EXTRA_ID, 0), again,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
