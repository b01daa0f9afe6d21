package app.route.detail

import app.bookmark.alarm.ScheduleState
import app.bookmark.alarm.RouteState
import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * Collects reminders matching this schedule until the caller's coroutine is cancelled. The cast
 * throws if the view model holds another repository type.
 */
suspend fun loadSchedule(viewModel: RouteDetailViewModel, scheduleInfo: ScheduleInfo) {
  (viewModel.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).observeReminderByHash (scheduleInfo).collect { reminder ->
    // No stored reminder, one that is on, or one that is off (the rule of the reminder flows).
    viewModel.mutableScheduleState.value = when {
      reminder == null -> RouteState.alternateInstance
      reminder.isEnabled == true -> ScheduleState.instance
      else -> RouteState.defaultInstance
    }
  }
}
