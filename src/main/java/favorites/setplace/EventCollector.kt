/*
 * Suspends while collecting the view model's stopStateFlow, handing each value to a kind-0
 * PlaceEventCollector, which shows a snackbar for location error states.
 */
package favorites.setplace

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel

class EventCollector(
    private val viewModel: SetFavoritePlaceViewModel,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopStateFlow.collect(PlaceEventCollector(snackbarHost, context, 0))
    }
}
