/*
 * Shared singleton AnnouncementReason with no data, so it is compared by reference.
 */
package app.disturbance2;

public final class HiddenState extends AnnouncementReason {
    public static final HiddenState INSTANCE = new HiddenState();
}
