/*
 * Shows a full-screen error as a lazy-list item for a departure state that reports a problem. The
 * state is mapped to a fixed error description for FullscreenError. Its action goes back to either
 * the refresh callback or the state-specific callback.
 */
package app.departure

import app.departure.BookmarkedConnectionBodyContent as DepartureState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.error.DepartureFarAwayError
import app.error.DepartureGeneralError
import app.error.DepartureServerError
import app.error.ErrorIllustrationOne
import app.error.LocationUnavailableError
import app.error.LocationUnavailableOtherError
import app.error.ErrorState
import ui.fullscreen.FullscreenError

@Composable
internal fun LazyItemScope.DepartureItemContent(
    departureState: DepartureState,
    onFavoriteClick: (Any?) -> Unit,
    onRefresh: () -> Unit
) {
    // The cast throws ClassCastException for a state that is not a NamedState. A NamedState of
    // none of the six listed kinds ends in NoWhenBranchMatchedException.
    val data: ErrorState = when (departureState as NamedState) {
        is FarAwayState -> DepartureFarAwayError
        is GeneralErrorState -> DepartureGeneralError
        is NoInternetState -> ErrorIllustrationOne
        is ServerCommunicationState -> DepartureServerError
        is LocationUnavailableOtherState -> LocationUnavailableOtherError
        is LocationUnavailableState -> LocationUnavailableError
        else -> throw NoWhenBranchMatchedException()
    }
    FullscreenError(
        modifier = Modifier.fillParentMaxSize(),
        error = data,
        onError = remember(departureState, onFavoriteClick, onRefresh) {
            { _: ErrorState ->
                // Connection and server failures are retried; the location errors go to the
                // caller with their state, which knows how to resolve them.
                when (departureState) {
                    is GeneralErrorState, is NoInternetState, is ServerCommunicationState -> onRefresh()
                    else -> onFavoriteClick(departureState)
                }
            }
        }
    )
}
