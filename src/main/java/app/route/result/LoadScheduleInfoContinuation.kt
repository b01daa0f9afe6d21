package app.route.result

import app.routeoptions.RouteOption
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the view model's route options, falling back to the stored penalties. */
internal suspend fun FlowCollector<Set<RouteOption>>.loadScheduleInfo(viewModel: RouteResultViewModel) {
    // Options held in memory take precedence; the stored penalties are read only when lazyStart is
    // null.
    val options = viewModel.lazyStart.value ?: viewModel.routeOptionRepository.getPenaltiesFlow()
    // Suspends for as long as the source flow keeps emitting, forwarding every set it produces.
    emitAll(options)
}
