/*
 * Emits the current date-time to timeEvents first, then to dateEvents, calling currentDateTime
 * anew for each emit, so the two values can differ.
 */
package app.route.state

import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel

suspend fun EmitBothDateTimes(viewModel: RouteResultDateTimeViewModel) {
    viewModel.timeEvents.emit(viewModel.currentDateTime())
    viewModel.dateEvents.emit(viewModel.currentDateTime())
}
