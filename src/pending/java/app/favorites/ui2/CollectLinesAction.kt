/*
 * Starts loading favorite lines, then suspends while every event of the view model's event flow
 * goes to a LinesEventCollector built with the scope, snackbar host and context.
 */
package app.favorites.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectLines(
    viewModel: FavoriteDepartureLinesViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    viewModel.retrieveLines()
    viewModel.eventFlow.collect(LinesEventCollector(scope, snackbarHostState, context, 0))
}
