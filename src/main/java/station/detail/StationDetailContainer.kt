package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.Departure
import app.parcel.Line
import androidx.compose.runtime.Composable

/**
 * The station/detail destination (written from its callers, the navigation graph and
 * RouteConnectionLayout): the station's departure board in a sheet over its map, that is the
 * stateful [StationDetailScreen] with its view models. The graph hands in where the callbacks
 * lead: back, one announcement, a list of announcements (with their lines and the unique flag),
 * a departure's line course.
 */
object StationDetailContainer {
    @Composable
    fun showScreen(
        onNavigationClick: () -> Unit,
        onAnnouncementClick: (AnnouncementInfo) -> Unit,
        onAnnouncementsClick: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit,
        onDepartureClick: (Departure) -> Unit,
    ) = StationDetailScreen(onNavigationClick, onAnnouncementClick, onAnnouncementsClick, onDepartureClick)

    @Composable
    operator fun invoke(
        onNavigationClick: () -> Unit,
        onAnnouncementClick: (AnnouncementInfo) -> Unit,
        onAnnouncementsClick: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit,
        onDepartureClick: (Departure) -> Unit,
    ) = showScreen(onNavigationClick, onAnnouncementClick, onAnnouncementsClick, onDepartureClick)
}
