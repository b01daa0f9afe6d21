/*
 * Stateless result variant with no data, shared through the INSTANCE singleton.
 */
package app.announcements.list;

public final class LoadingResult extends AnnouncementsResult {
    public static final LoadingResult INSTANCE = new LoadingResult();
}
