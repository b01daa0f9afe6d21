package announcements.overview.relevantforyou;

/**
 * A relevant-for-you state that has announcements to show: SuccessState, or PartialSuccessState
 * after a refresh that failed in part.
 */
public interface AnnouncementsContent {
}
