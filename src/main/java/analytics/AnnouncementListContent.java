package analytics;

/**
 * State of the add-favourite-line screen: the lines found ({@link SearchSuccess}), loading
 * ({@link Dismissed}) or a failure ({@link AnalyticsState}).
 */
public abstract class AnnouncementListContent {
}
