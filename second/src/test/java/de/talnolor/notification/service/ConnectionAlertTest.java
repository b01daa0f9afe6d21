/*
 * Tests of connection reminders. ConnectionAlertManager.add schedules an alarm. The alarm's saved
 * intent, passed to ConnectionAlertNotificationReceiver, shows a notification under the alert's id
 * 7. The snooze action's intent, passed to StopAlertSnoozeReceiver, removes that notification,
 * schedules a new alarm and shows a toast. BootReceiver schedules the stored alerts again unless
 * GLOBAL_PAUSE is set. Robolectric fires no alarms or pending intents, so the receivers are called
 * directly with the intents the shadows saved.
 */
package de.talnolor.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.core.data.Connection;
import app.core.data.Stop;
import app.core.storage.StorageFactory;
import app.data.DateTime;
import de.talnolor.data.Location;
import lib.base.push.alert.ConnectionAlert;
import lib.base.push.store.ConnectionAlertManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Reminders of connections: the alarm shows a notification, snooze shows it again, boot sets the alarms again. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionAlertTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Times are minutes of the day: departure at 9 * 60 = 540 (09:00), arrival at 552 (09:12),
     * with the real-time values later by delay. The connection's date is 24 * 60 minutes ahead, so
     * the alert's trigger time lies in the future.
     */
    private static ConnectionAlert alert(ConnectionAlert.AlertType type, int delay) {
        Stop from = new Stop(new Location("Marktplatz")).setDeparture(9 * 60, 9 * 60 + delay, "1");
        Stop to = new Stop(new Location("Hafen")).setArrival(9 * 60 + 12, 9 * 60 + 12 + delay, "2");
        Connection connection = new Connection("c1", new DateTime().plusMinutes(24 * 60), from, to);
        return new ConnectionAlert(7, type, connection, 10);
    }

    @Test
    public void alarmShowsTheReminderAndSnoozeShowsItAgainInFourMinutes() {
        ConnectionAlert alert = alert(ConnectionAlert.AlertType.DEFAULT, 0);
        ConnectionAlertManager.getInstance(app).add(alert);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(alert.triggerTime, alarm.getTriggerAtMs());

        // getSavedIntent gives the intent the alarm's PendingIntent would deliver when it fires.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new ConnectionAlertNotificationReceiver().onReceive(app, fired);
        Notification shown = shadowOf(notifications).getNotification(7);
        assertEquals("Marktplatz → Hafen", shadowOf(shown).getContentTitle().toString());

        // The first action of the notification is snooze.
        Intent snooze = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        // The time is taken before snooze runs, so the new trigger must be at least before + 4 ×
        // 60000 ms = 240000 ms.
        long before = System.currentTimeMillis();
        new StopAlertSnoozeReceiver().onReceive(app, snooze);
        assertNull(shadowOf(notifications).getNotification(7));
        // peek leaves the alarm in the list, whereas getNextScheduledAlarm removes it.
        ShadowAlarmManager.ScheduledAlarm again = shadowOf(alarms).peekNextScheduledAlarm();
        assertTrue(again.getTriggerAtMs() >= before + 4 * 60000L);
        assertEquals(app.getString(de.talnolor.common.R.string.haf_notification_snooze_for, 4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realtimeAlertsNameTheDelayAndUnknownTypesRemindPlainly() {
        ConnectionAlert alert = alert(ConnectionAlert.AlertType.REALTIME, 5);
        new ConnectionAlertNotificationReceiver().onReceive(app, alert.putExtras(new Intent()));
        // A REALTIME alert with a delay of 5 adds "+5 min" to the departure text.
        assertEquals("Departure 09:00 +5 min", shadowOf(shadowOf(notifications).getNotification(7)).getContentText().toString());

        // The alert type extra is overwritten with an unknown name, and the text falls back to the
        // plain departure time without the delay.
        Intent unknown = alert.putExtras(new Intent()).putExtra(ConnectionAlert.EXTRA_ALERT_TYPE, "SOMETHING");
        new ConnectionAlertNotificationReceiver().onReceive(app, unknown);
        assertEquals("Departure 09:00", shadowOf(shadowOf(notifications).getNotification(7)).getContentText().toString());
    }

    @Test
    public void bootSetsTheAlarmsAgainUnlessPushIsPaused() {
        ConnectionAlertManager.getInstance(app).add(alert(ConnectionAlert.AlertType.DEFAULT, 0));
        // Taking the scheduled alarm off the list means the count after boot counts only what
        // BootReceiver scheduled.
        shadowOf(alarms).getNextScheduledAlarm();

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        shadowOf(alarms).getNextScheduledAlarm();
        // With GLOBAL_PAUSE set to "1" in the "push" storage, boot schedules no alarm even though
        // the alert is still stored.
        StorageFactory.getStorage("push").put("GLOBAL_PAUSE", "1");
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
