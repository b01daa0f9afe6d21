/*
 * Suspending job that collects the view model's place event flow with a FavoriteEventCollector
 * built from the confirm and dismiss callbacks, snackbar state, context and the constant 1.
 */
package favorites.setplace

import android.content.Context
import androidx.compose.material.SnackbarHostState
import analytics.FavoriteEventCollector
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import kotlinx.coroutines.CoroutineScope

class CollectPlacesJob(
    private val viewModel: SetFavoritePlaceViewModel,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val snackbarState: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends while the flow keeps emitting, so the calling coroutine stays busy
        // until the flow completes or is cancelled.
        viewModel.placeEventFlow.collect(
            FavoriteEventCollector(
                onConfirm,
                onDismiss,
                snackbarState,
                context,
                1,
            )
        )
    }
}
