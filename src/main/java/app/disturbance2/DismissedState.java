/*
 * Shared singleton AnnouncementReason with no data, so it is compared by reference.
 */
package app.disturbance2;

public final class DismissedState extends AnnouncementReason {
    public static final DismissedState INSTANCE = new DismissedState();
}
