package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The route detail's collector of its view model's flows, by [kind]: 0 takes the minute ticks
 * (minuteTicks) and moves the detail's time (timeState) on to the current time, so times shown
 * relative to now stay current.
 */
internal class RouteDetailCollector(
    private val viewModel: RouteDetailViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> viewModel.mutableTimeState.value = viewModel.ntpTimeRepository.toLocalDateTime()
        }
    }
}
