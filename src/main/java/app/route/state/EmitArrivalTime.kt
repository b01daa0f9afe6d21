/*
 * Emits the given time unchanged to the view model's dateEvents, suspending for as long as that
 * emit does.
 */
package app.route.state

import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel
import java.time.LocalDateTime

suspend fun EmitArrivalTime(viewModel: RouteResultDateTimeViewModel, time: LocalDateTime) {
    viewModel.dateEvents.emit(time)
}
