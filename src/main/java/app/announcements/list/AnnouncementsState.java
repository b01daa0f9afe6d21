package app.announcements.list;

/**
 * State of the announcement list screen: LoadingState, EmptyState, SuccessState or
 * AnnouncementsErrorState.
 */
public abstract class AnnouncementsState {
}
