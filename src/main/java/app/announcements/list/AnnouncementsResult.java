package app.announcements.list;

/**
 * Outcome of an action on the announcement list screen: LoadingResult, EmptyResult, FailedResult
 * or a LineAnnouncementsResult (the station sequences found for a line).
 */
public abstract class AnnouncementsResult {
}
