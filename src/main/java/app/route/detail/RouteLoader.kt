/*
 * Keeps the view model's bookmark state in step with the database. It watches the bookmark row
 * keyed by this schedule's section hash and maps every value it receives onto mutableAlertState.
 */
package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import app.flow.transform.PlaceFlow

class RouteLoader(
    private val model: RouteDetailViewModel,
    private val scheduleInfo: ScheduleInfo,
) {
    suspend fun load() {
        // collect suspends for as long as the flow is active, and each new value overwrites the
        // earlier state.
        PlaceFlow(
            upstream =
                (model.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).bookmarkDao.observeByPlannedDataHash(
                    this.scheduleInfo.hashCodeOfSections()
                ),
            mode = 20,
        ).collect { bookmarked ->
            // A stored bookmark row shows the connection as bookmarked with its alerts.
            model.mutableAlertState.value = if (bookmarked == true) BookmarkState.ADDED else BookmarkState.Initial
        }
    }
}
