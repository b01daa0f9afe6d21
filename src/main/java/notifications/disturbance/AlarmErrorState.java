/*
 * Abstract base of the alarm error values; the subclasses here answer isNoInternet from a stored
 * flag.
 */
package notifications.disturbance;

public abstract class AlarmErrorState extends AlarmAction {
    public abstract boolean isNoInternet();
}
