/*
 * Collects the view model's lazyDest into a ScheduleTimeShiftCollector created with that view
 * model and 1, suspending meanwhile.
 */
package app.route.result

import app.route.result.ScheduleTimeShiftCollector
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RouteResultCollector2(viewModel: RouteResultViewModel) {
    viewModel.lazyDest.collect(ScheduleTimeShiftCollector(viewModel, 1))
}
