/*
 * Dashboard tooltip state that holds no data and is used through the shared INSTANCE.
 */
package dashboard;

public final class IdleState extends DashboardTooltipState {
    public static final IdleState INSTANCE = new IdleState();
}
