/*
 * Suspend block that collects the view model's refreshFlow into a PlaceEventCollector given the
 * snackbar host state and context, so that collector handles each emitted value.
 */
package app.route.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import favorites.setplace.PlaceEventCollector
import kotlinx.coroutines.CoroutineScope

internal class ErrorSnackbarCollector(
    private val viewModel: RouteDetailViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // This call returns only when refreshFlow completes or the coroutine is cancelled.
        viewModel.refreshFlow.collect(PlaceEventCollector(snackbarHostState, context, 1))
    }
}
