/*
 * Stateless announcements state with no data, shared through the INSTANCE singleton.
 */
package app.announcements.list;

public final class LoadingState extends AnnouncementsState {

    public static final LoadingState INSTANCE = new LoadingState();
}
