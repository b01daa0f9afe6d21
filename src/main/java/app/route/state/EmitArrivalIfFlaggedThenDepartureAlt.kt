/*
 * Emits the current date-time to dateEvents when arrivalFirst is true, then always to timeEvents;
 * each emit suspends before the next starts, so the order holds.
 */
package app.route.state

import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel

suspend fun EmitArrivalIfFlaggedThenDepartureAlt(
    arrivalFirst: Boolean,
    viewModel: RouteResultDateTimeViewModel
) {
    if (arrivalFirst) {
        viewModel.dateEvents.emit(viewModel.currentDateTime())
    }
    viewModel.timeEvents.emit(viewModel.currentDateTime())
}
