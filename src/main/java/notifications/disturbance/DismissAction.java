/*
 * Stateless alarm action, held as a shared singleton in INSTANCE so callers can pass one object
 * around.
 */
package notifications.disturbance;

public final class DismissAction extends AlarmAction {
    public static final DismissAction INSTANCE = new DismissAction();
}
