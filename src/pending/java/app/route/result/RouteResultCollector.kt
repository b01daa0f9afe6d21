/*
 * Collects minute ticks, started with true, into a ScheduleTimeShiftCollector bound to the view
 * model, suspending while the collection runs.
 */
package app.route.result

import app.helpers.minuteTicks
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel

class RouteResultCollector(
    private val routeResultViewModel: RouteResultViewModel
) {

    suspend fun invokeSuspend() {
        minuteTicks(true).collect(ScheduleTimeShiftCollector(routeResultViewModel, 2))
    }
}
