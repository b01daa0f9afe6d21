/*
 * Stateless announcements state with no data, shared through the INSTANCE singleton.
 */
package app.announcements.list;

public final class EmptyState extends AnnouncementsState {

    public static final EmptyState INSTANCE = new EmptyState();
}
