/*
 * Stateless result variant with no data, shared through the INSTANCE singleton.
 */
package app.announcements.list;

public final class EmptyResult extends AnnouncementsResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
