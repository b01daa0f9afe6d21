package announcements.overview.relevantforyou;

/**
 * State of the relevant-for-you tab: OtherState until the first load ends, then SuccessState,
 * EmptyState or a ResultState for the failures.
 */
public abstract class AnnouncementsState {
}
