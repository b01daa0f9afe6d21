package notifications.disturbance;

/**
 * Abstract AlarmAction layer grouping the subscription, delete, reset, dismiss and mute-toggle
 * actions.
 */
public abstract class LantaTroAction2 extends AlarmAction {
}
