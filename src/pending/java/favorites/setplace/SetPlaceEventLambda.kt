/*
 * Turns set-place screen events into view-model calls, choosing the branch from the kind fixed at
 * construction and casting the single argument to match it. Kinds 0 to 3 select a place, repeat
 * the current search, search typed text or load the current location. Every other kind treats the
 * argument as a Throwable and routes it to an error state or event, so a mismatched argument
 * throws ClassCastException.
 */
package favorites.setplace

import androidx.lifecycle.viewModelScope
import app.ticket.availability.UnknownErrorState
import common.LaunchTags
import coroutines.LaunchContexts
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import errors.OfflineError as OfflineException
import errors.ServerError as ServerException
import app.hvv.common.unwrapCancellationException
import kotlinx.coroutines.launch
import app.tooltip2.TooltipRepository
import tooltip.UseAddressTooltip

class SetPlaceEventLambda(
    private val viewModel: SetFavoritePlaceViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                val place = p as Place
                UseAddressTooltip.let { (viewModel.tooltipRepository as TooltipRepository).markTooltipShown(it) }
                viewModel.viewModelScope.launch(LaunchContexts.withTag(viewModel, LaunchTags.placeSelection)) {
                    PlaceEmitter(viewModel, place)
                }
                // Runs right after the launch without waiting for it, so the search by place name
                // can start before PlaceEmitter finishes.
                viewModel.searchLocalities(place.name)
            }
            1 -> viewModel.searchLocalities(viewModel.searchQuery)
            2 -> viewModel.searchLocalities(p as String)
            // A false argument does nothing.
            3 -> if (p as Boolean) viewModel.loadCurrentLocation()
            else -> handleError(p as Throwable)
        }
    }

    private fun handleError(e: Throwable) {
        when (kind) {
            4 -> {
                viewModel.viewModelScope.launch(LaunchContexts.forViewModel(viewModel)) {
                    collectPlaceError(viewModel, e)
                }
            }
            5 -> viewModel.stopState.value = UnknownErrorState(e)
            else -> {
                // Only the unwrapped cause decides which state is set, but ErrorState still stores
                // the original throwable.
                val cause = e.unwrapCancellationException()
                if (cause is OfflineException) {
                    viewModel.placeState.value = OfflineError
                } else if (cause is ServerException) {
                    viewModel.placeState.value = ServerError
                } else {
                    viewModel.placeState.value = ErrorState(e)
                }
            }
        }
    }

}
