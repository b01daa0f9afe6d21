package lib.base.push.alert;

import android.content.Intent;

import app.core.data.Connection;

/**
 * An alert the user set for a connection: at the trigger time a notification reminds of it.
 * DEFAULT reminds once; POLLING reminds again every interval until departure; REALTIME names the
 * connection's current delay.
 */
public class ConnectionAlert {

    public enum AlertType {
        DEFAULT, POLLING, REALTIME
    }

    public static final String EXTRA_ID = "de.talnolor.android.notification.extra.ID";
    public static final String EXTRA_ALERT_TYPE = "de.talnolor.android.notification.extra.ALERT_TYPE";
    public static final String EXTRA_TITLE = "de.talnolor.android.notification.extra.TITLE";
    public static final String EXTRA_TEXT = "de.talnolor.android.notification.extra.TEXT";
    public static final String EXTRA_DEPARTURE = "de.talnolor.android.notification.extra.DEPARTURE";
    public static final String EXTRA_DELAY = "de.talnolor.android.notification.extra.DELAY";

    public int id;
    public AlertType type = AlertType.DEFAULT;
    public String connectionId;
    /** when the reminder is shown, milliseconds since 1970 */
    public long triggerTime;
    /** the planned departure, milliseconds since 1970 */
    public long departureTime;
    /** the current delay at departure, minutes */
    public int delayMinutes;
    public String title;
    public String text;

    public ConnectionAlert() {
    }

    /** A reminder the given minutes before the connection's departure. */
    public ConnectionAlert(int id, AlertType type, Connection connection, int minutesBefore) {
        this.id = id;
        this.type = type;
        this.connectionId = connection.getId();
        this.departureTime = connection.getDepartureDateTime().getMillis();
        this.triggerTime = departureTime - minutesBefore * 60000L;
        int planned = connection.getDepartureStop().getDepartureTime();
        int real = connection.getDepartureStop().getRealDepartureTime();
        this.delayMinutes = Math.max(0, real - planned);
        this.title = connection.getDepartureStop().getName() + " → " + connection.getArrivalStop().getName();
        this.text = String.format(java.util.Locale.ROOT, "Departure %02d:%02d", (planned % 1440) / 60, planned % 60);
    }

    /** The alert's data as extras of the intent that shows it. */
    public Intent putExtras(Intent intent) {
        return intent.putExtra(EXTRA_ID, id).putExtra(EXTRA_ALERT_TYPE, type.name()).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text).putExtra(EXTRA_DEPARTURE, departureTime).putExtra(EXTRA_DELAY, delayMinutes);
    }
}
