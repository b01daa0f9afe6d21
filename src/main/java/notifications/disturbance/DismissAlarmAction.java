package notifications.disturbance;

/**
 * Stateless LantaTroAction2 subtype, shared through its INSTANCE singleton object.
 */
public final class DismissAlarmAction extends LantaTroAction2 {
    public static final DismissAlarmAction INSTANCE = new DismissAlarmAction();
}
