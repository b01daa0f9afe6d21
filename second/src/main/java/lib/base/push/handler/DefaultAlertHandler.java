/*
 * Turns an alert intent, with extras as written by ConnectionAlert.putExtras, into a high-priority
 * notification on the "connection_alerts" channel. The alert id is both the notification id and
 * the snooze request code, so a later alert with the same id replaces the notification and its
 * snooze action. Subclasses change the text through text() and add work after posting through
 * afterNotify().
 */
package lib.base.push.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import de.talnolor.notification.service.StopAlertSnoozeReceiver;
import lib.base.push.alert.ConnectionAlert;

/**
 * Shows the reminder of a connection alert as a notification (title, text), with the action to be
 * reminded again a few minutes later.
 */
public class DefaultAlertHandler {

    public static final String CHANNEL = "connection_alerts";

    public void handle(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; an existing channel is left as it is, so the user's
        // settings for it stay.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(de.talnolor.common.R.string.haf_pushdialog_title), NotificationManager.IMPORTANCE_HIGH));
        }
        // Without the extra, the id is 0, which every id-less alert shares.
        int id = intent.getIntExtra(ConnectionAlert.EXTRA_ID, 0);
        // The snooze intent carries the alert's action and all its extras, so the receiver sees
        // the same alert data.
        Intent snooze = new Intent(context, StopAlertSnoozeReceiver.class).setAction(intent.getAction()).putExtras(intent);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(de.talnolor.android.R.drawable.haf_ic_push_active)
                .setContentTitle(intent.getStringExtra(ConnectionAlert.EXTRA_TITLE))
                .setContentText(text(context, intent))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .addAction(0, "Snooze", PendingIntent.getBroadcast(context, id, snooze,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // afterNotify runs only after the notification has been posted.
        manager.notify(id, notification.build());
        afterNotify(context, intent);
    }

    /** The notification's text; by default the alert's text. */
    public String text(Context context, Intent intent) {
        return intent.getStringExtra(ConnectionAlert.EXTRA_TEXT);
    }

    /** What happens once the reminder is shown; by default nothing. */
    public void afterNotify(Context context, Intent intent) {
    }
}
