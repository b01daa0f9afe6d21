/*
 * Calls ensureDefaultReminder on the view model's bookmark repository for the given schedule; the
 * cast throws ClassCastException unless that repository is a BookmarkedConnectionRepositoryImpl.
 */
package app.route.detail

import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

suspend fun refreshSchedule(viewModel: RouteDetailViewModel, scheduleInfo: ScheduleInfo) {
  (viewModel.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).ensureDefaultReminder (scheduleInfo)
}
