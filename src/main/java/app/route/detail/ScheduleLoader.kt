/*
 * Saves a connection and tells the screen what happened, using actionChannel. A successful save
 * marks that connection's tooltip as shown and emits ReminderAction. Otherwise it emits
 * ReminderRemoved, carrying whether a reminder was enabled before the save.
 */
package app.route.detail

import app.routeoptions.RouteOption
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import app.tooltip2.TooltipRepositoryImpl
import kotlinx.coroutines.flow.first
import tooltip.StationId

class ScheduleLoader(
    private val model: RouteDetailViewModel,
    private val scheduleInfo: ScheduleInfo,
    private val place: Place?,
    private val favorite: Boolean,
    private val routeSet: Set<RouteOption>,
) {
    suspend fun load() {
        // Whether a reminder is on (LoadScheduleCoroutine's rule) is read before saving, because saving
        // may change what the repository reports.
        val bookmarkedConnection =
            (model.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl)
                .observeReminderByHash(this.scheduleInfo)
                .first()?.isEnabled == true
        // saveConnection's Boolean chooses the branch: true means the save went through, false
        // means it did not.
        if ((model.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).saveConnection(
                this.scheduleInfo,
                this.place,
                this.favorite,
                this.routeSet
            )
        ) {
            // The tooltip key is the same section hash that RouteLoader uses to look up the
            // bookmark, so both refer to one connection.
            val stationId = StationId(this.scheduleInfo.hashCodeOfSections())
            (model.tooltipRepository as TooltipRepositoryImpl).markTooltipShown(stationId)
            model.actionChannel.emit(ReminderAction.instance)
        } else {
            model.actionChannel.emit(ReminderRemoved(bookmarkedConnection))
        }
    }
}
