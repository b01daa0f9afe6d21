package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.Departure2 as Departure
import androidx.compose.runtime.Composable

/**
 * The station/detail destination (written from its callers, the navigation graph and
 * RouteConnectionLayout): the station's departure board in a sheet over its map, that is the
 * stateful [StationDetailScreen] with its view models. The graph hands in where the callbacks
 * lead: back, one line's announcements, a list of announcements, a departure's line course.
 */
object StationDetailContainer {
    @Composable
    fun showScreen(
        onNavigationClick: () -> Unit,
        onAnnouncementClick: (LineId) -> Unit,
        onAnnouncementsClick: (List<AnnouncementInfo>, LineId?, TripRouteData?) -> Unit,
        onDepartureClick: (Departure) -> Unit,
    ) = StationDetailScreen(onNavigationClick, onAnnouncementClick, onAnnouncementsClick, onDepartureClick)

    @Composable
    operator fun invoke(
        onNavigationClick: () -> Unit,
        onAnnouncementClick: (LineId) -> Unit,
        onAnnouncementsClick: (List<AnnouncementInfo>, LineId?, TripRouteData?) -> Unit,
        onDepartureClick: (Departure) -> Unit,
    ) = showScreen(onNavigationClick, onAnnouncementClick, onAnnouncementsClick, onDepartureClick)
}
