/*
 * Shared instance outside the result states; analytics sends no event for it.
 */
package announcements.overview;

public final class Idle implements AnnouncementsStateType {
    public static final Idle INSTANCE = new Idle();
}
