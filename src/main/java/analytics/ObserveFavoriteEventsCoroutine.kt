/*
 * Suspends while collecting the add-line view model's event flow, until that flow completes or the
 * caller is cancelled, and hands each event to a kind 0 FavoriteEventCollector.
 */
package analytics

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import kotlinx.coroutines.CoroutineScope
import app.parcel.Line

class ObserveFavoriteEventsCoroutine(
    private val viewModel: AddFavoriteLineViewModel,
    private val scope: CoroutineScope,
    private val onClick: (Line) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {
    /**
     * scope only hosts the snackbar launches.
     */
    suspend operator fun invoke() {
        viewModel.eventFlow.collect(
            FavoriteEventCollector(scope, onClick, snackbarHostState, context, 0),
        )
    }
}
