/*
 * Emits the current date-time to timeEvents, then to dateEvents, reading currentDateTime once per
 * emit, so the values can differ slightly.
 */
package app.route.state

import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel

suspend fun EmitBothDateTimesAlt(viewModel: RouteResultDateTimeViewModel) {
    viewModel.timeEvents.emit(viewModel.currentDateTime())
    viewModel.dateEvents.emit(viewModel.currentDateTime())
}
