/*
 * Common base of AllAnnouncements and SearchAnnouncements, adding nothing to the state interface.
 */
package announcements.overview;

public abstract class AnnouncementsState implements AnnouncementsStateType {
}
