/*
 * A one-argument callback that sends its call to one of three station-detail view-model actions,
 * picked by an integer mode fixed at construction. Mode 0 ignores the argument; the two error
 * modes cast it to Throwable. Each action writes its result into the view model's observable
 * states rather than returning it.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import app.hvv.common.unwrapCancellationException
import errors.OfflineError
import errors.ServerError
import kotlinx.coroutines.Job
import ui.component.ReloadRefreshValue

// mode 0 reloads the departures, mode 1 handles a departure load failure, any other mode a filter load failure
class StationDetailCallback(
    private val viewModel: StationDetailViewModel,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (mode) {
            0 -> reloadDepartures()
            1 -> handleDepartureError(it as Throwable)
            else -> handleFilterError(it as Throwable)
        }
    }
    private fun reloadDepartures() {
        val station = viewModel.station
        viewModel.loadDepartures(station, viewModel.departureOptions, false)
        viewModel.loadDetails()
    }
    private fun handleDepartureError(exception: Throwable) {
        // The unwrapped cause picks the state: an OfflineError gives the empty state, a
        // ServerError the loading state, and anything else an error state that holds the original,
        // still-wrapped exception.
        viewModel.departuresState.value = when (exception.unwrapCancellationException()) {
            is OfflineError -> GeneralEmptyState.INSTANCE
            is ServerError -> GeneralLoadingState.INSTANCE
            else -> GeneralErrorState(exception)
        }
        // The map is marked refresh-done only when no line job exists or that job is no longer
        // active.
        viewModel.lineState
            ?.takeIf(Job::isActive)
            ?: run { viewModel.mapState.value = RefreshDoneState(ReloadRefreshValue.INSTANCE) }
    }
    private fun handleFilterError(exception: Throwable) {
        viewModel.filtersState.value = FootpathErrorState(exception)
    }
}
