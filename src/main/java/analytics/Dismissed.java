/*
 * Stateless singleton AnnouncementListContent value that extends that type directly rather than
 * AnalyticsState.
 */
package analytics;

public final class Dismissed extends AnnouncementListContent {
    public static final Dismissed INSTANCE = new Dismissed();
}
