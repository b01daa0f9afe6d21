package announcements.overview;

/**
 * Overview state that holds announcements to show: AllAnnouncements, or FailedWithData after a
 * failed refresh.
 */
public interface AnnouncementsDataState {
}
