package announcements.overview;

/**
 * State of the announcements overview: Idle, Closed, an AnnouncementsState or a ResultState.
 */
public interface AnnouncementsStateType {
}
