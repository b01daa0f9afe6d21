/*
 * Emits the view model's current date-time to dateEvents only when arrivalFirst is true, then
 * always to timeEvents, reading currentDateTime separately for each emit.
 */
package app.route.state

import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel

suspend fun EmitArrivalIfFlaggedThenDeparture(arrivalFirst: Boolean, viewModel: RouteResultDateTimeViewModel) {
    if (arrivalFirst)
        viewModel.dateEvents.emit(viewModel.currentDateTime())
    viewModel.timeEvents.emit(viewModel.currentDateTime())
}
