/*
 * Passes every emission of the view model's resultsStateFlow to a PlaceEventCollector bound to the
 * snackbar host and context, so result events surface as snackbars while collection runs.
 */
package routesearch

import android.content.Context
import androidx.compose.material.SnackbarHostState
import favorites.setplace.PlaceEventCollector
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel

class SearchErrorSnackbarCollector(
    private val viewModel: RouteSearchViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {

    suspend fun collect() {
        // A new PlaceEventCollector is built on each collect call, so no collector state carries
        // over between collections.
        viewModel.resultsStateFlow.collect(PlaceEventCollector(snackbarHostState, context, 3))
    }
}

/** The collector's collect as the block that SearchInitEffect launches. */
fun searchErrorSnackbarBlock(
    viewModel: RouteSearchViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    SearchErrorSnackbarCollector(viewModel, snackbarHostState, context).collect()
}
