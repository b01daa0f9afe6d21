/*
 * Shows a snackbar saying a favorite line was removed and, if its undo action is pressed, stores
 * that line again. The body suspends until the snackbar ends, and only ActionPerformed leads to
 * the insert.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.viewModelScope
import app.util.exceptionHandler
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import app.manipulation.FavoritesRepositoryImpl
import app.manipulation.LineManipulation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Coroutine body for showing a snackbar with undo action. */
class ShowUndoSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val removedFavorite: LineManipulation,
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The removed line's name is the only format argument for the removed-line message.
        val formatArgs = arrayOf<Any?>(removedFavorite.line.name)
        val message = context.getString(R.string.favorites_line_removed, *formatArgs)
        val actionLabel = context.getString(R.string.common_undo)
        val result = snackbarHostState.showSnackbar(message, actionLabel)
        // Any other result, such as a dismissal, leaves the removal in place.
        when (result) {
            SnackbarResult.ActionPerformed -> {
                // Undo: store the removed line again
                val line = removedFavorite.line
                // The cast throws ClassCastException if favoriteRepository is any other
                // implementation.
                val repository = viewModel.favoriteRepository as FavoritesRepositoryImpl
                // Whatever exceptionHandler returns becomes the context of the insert coroutine.
                val handlerContext = repository.exceptionHandler()
                // The insert runs on the view model's scope, so it outlives this snackbar
                // coroutine.
                viewModel.viewModelScope.launch(handlerContext) { repository.insertFavoriteLine(line) }
            }
            else -> {}
        }
    }
}
