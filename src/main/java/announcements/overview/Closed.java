/*
 * Shared instance outside the result states; analytics sends no event for it.
 */
package announcements.overview;

public final class Closed implements AnnouncementsStateType {
    public static final Closed INSTANCE = new Closed();
}
