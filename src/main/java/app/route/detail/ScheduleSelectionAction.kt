/*
 * Refreshes the map's route source with the given schedule, but only while a map event is held.
 */
package app.route.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import app.route.map.MapMoveEvent
import app.route.map.RouteMapPlugin
import app.route.map.RouteSourceUpdate
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.Dispatchers

internal suspend fun ScheduleSelectionAction(
  timetableInfo: ScheduleInfo,
  table: MutableState<MapMoveEvent?>,
) {
  // A null state ends the call without work; otherwise the value is cast to RouteMapPlugin.
  val generationRoute = (table.value ?: return) as RouteMapPlugin

  // Runs the update off the main thread and suspends until it completes.
  withContext(
    Dispatchers.Default,
  ) {
    RouteSourceUpdate(
      generationRoute,
      timetableInfo,
    ).update()
  }
}
