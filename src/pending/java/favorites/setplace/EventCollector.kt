package favorites.setplace

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel

/**
 * Never returns normally while stopStateFlow keeps emitting; kind 0 routes each value through
 * handleResult.
 */
private suspend fun EventCollector(
    viewModel: SetFavoritePlaceViewModel,
    snackbarHost: SnackbarHostState,
    context: Context,
) {
    viewModel.stopStateFlow.collect(PlaceEventCollector(snackbarHost, context, 0))
}
