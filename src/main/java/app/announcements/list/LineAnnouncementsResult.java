/*
 * Abstract base that groups the line-specific result variants under AnnouncementsResult.
 */
package app.announcements.list;

public abstract class LineAnnouncementsResult extends AnnouncementsResult {}
