/*
 * Abstract tab UI state that stores an alarm list once, in the constructor, and leaves reading it
 * to getAlarms in subclasses.
 */
package notifications.disturbance;

import java.util.List;

public abstract class AlarmsContent implements TabUiState {
    public final List alarms;

    public AlarmsContent(List list) {
        this.alarms = list;
    }

    public abstract List getAlarms();
}
