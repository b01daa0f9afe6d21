/*
 * Turns bookmarked connections into a dated reminder view: it drops those already arrived, orders
 * the rest by start time, groups them by start date and publishes a SuccessState on the view
 * model.
 */
package app.notification

import app.bookmark.db.ConnectionItem
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.collections.immutable.toImmutableMap

suspend fun ReminderGroupBuilder(
    items: List<ConnectionItem>,
    viewModel: BookmarkedConnectionsReminderTabViewModel,
) {
    val now = viewModel.ntpTimeRepository.toLocalDateTime()
    // keep only connections whose arrival still lies in the future
    val filtered = buildList {
        for (item in items) {
            // Arrival is the destination time of the last footpath section; with no such section
            // or no time, MAX keeps the item.
            val arrival = item.scheduleInfo.schedule.sections
                .findLast { it.isFootpathType() }
                ?.dest
                ?.getArrivalDateTime()
                ?: LocalDateTime.MAX
            if (now < arrival) {
                add(item)
            }
        }
    }
    // sortedBy puts items with a null startAt first.
    val sorted = filtered.sortedBy { it.scheduleInfo.startAt }
    val grouped = linkedMapOf<LocalDate, MutableList<ConnectionItem>>()
    for (item in sorted) {
        // A missing startAt joins the group for today's date, taken from now.
        val date = item.scheduleInfo.startAt?.toLocalDate() ?: now.toLocalDate()
        grouped.getOrPut(date) { mutableListOf() }.add(item)
    }
    // The linked map keeps dates in first-seen sorted order.
    val groups = grouped.mapValues { it.value.toList() }.toImmutableMap()
    viewModel.mutableState.value = SuccessState(now, groups)
}
