/*
 * Asks the view model to load departures for its current station and selected line, with kind
 * choosing whether that load is a refresh.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel

private class DepartureLoadAction(
	private val viewModel: StationDetailViewModel,
	private val kind: Int
) {
	fun dispatch() {
		// Only 0 means refresh; any other value, such as 1 or -1, loads with refresh = false.
		when (kind) {
			0 -> viewModel.loadDepartures(
				station = viewModel.station,
				selectedLine = viewModel.selectedLine,
				refresh = true
			)

			else -> viewModel.loadDepartures(
				station = viewModel.station,
				selectedLine = viewModel.selectedLine, refresh = false
			)
		}
	}
}
