package notifications.disturbance;

/**
 * Stateless LantaTroAction2 subtype, shared through the INSTANCE singleton.
 */
public final class ResetAction extends LantaTroAction2 {
    public static final ResetAction INSTANCE = new ResetAction();
}
