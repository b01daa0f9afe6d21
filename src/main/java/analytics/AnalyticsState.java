/*
 * Abstract base for analytics states; it adds nothing to AnnouncementListContent.
 */
package analytics;

public abstract class AnalyticsState extends AnnouncementListContent {
}
