package app.route.result

import com.google.crypto.tink.internal.w_2
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel

class RouteResultCollector(
    private val routeResultViewModel: RouteResultViewModel
) {

    suspend fun invokeSuspend() {
        // The collector is created with type 2 for this flow.
        w_2.B0(true).collect(ScheduleTimeShiftCollector(routeResultViewModel, 2))
    }
}
