package app.startup;

/**
 * The announcement count that the menu shows beside its announcements entry: an EmptyState until
 * the count is known, then a SuccessResult holding it.
 */
public abstract class AnnouncementCountState {
}
