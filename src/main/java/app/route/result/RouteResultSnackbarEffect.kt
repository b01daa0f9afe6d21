/*
 * Collects the view model's route option events into a PlaceEventCollector built from the snackbar
 * host and context. The Unit key starts collection once while the composable is in composition and
 * never restarts it for new arguments.
 */
package app.route.result

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import favorites.setplace.PlaceEventCollector

@Composable
internal fun RouteResultSnackbarEffect(
    viewModel: RouteResultViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    LaunchedEffect(Unit) {
        viewModel.routeOptionEventFlow.collect(
            collector = PlaceEventCollector(snackbarHostState, context, 2)
        )
    }
}
