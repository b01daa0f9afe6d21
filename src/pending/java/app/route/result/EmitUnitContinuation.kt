package app.route.result

import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel

/** Emits Unit to the view model's date/time events. */
@Suppress("unused")
private suspend fun emitUnit(viewModel: RouteResultViewModel) {
    // Emits Unit, so collectors receive only the signal and no payload.
    viewModel.dateTimeEvents.emit(Unit)
}
