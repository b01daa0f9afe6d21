package app.disturbance2;

/**
 * One-off event of the alarm line selection screen (DismissedState, HiddenState, a LineResult),
 * read from the screen's event state.
 */
public abstract class AnnouncementReason {
}
