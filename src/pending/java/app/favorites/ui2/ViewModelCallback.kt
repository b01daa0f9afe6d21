/*
 * Maps one-argument callbacks to view model work: retrying the load, reordering lines, handling a
 * failed delete, or publishing an error state.
 */
package app.favorites.ui2

import androidx.lifecycle.viewModelScope
import app.error.RetryAction
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.coroutines.launch

/** One class for several view model callbacks; [id] selects which one runs. */
internal class ViewModelCallback(
    private val viewModel: FavoriteDepartureLinesViewModel,
    private val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // The cast only checks the type; a different value throws ClassCastException.
                value as RetryAction
                viewModel.retrieveLines()
            }

            1 -> {
                // The cast checks only that value is a List, not its element type.
                @Suppress("UNCHECKED_CAST")
                viewModel.reorderLines(value as List<FavoriteLine>)
            }

            2 -> {
                // Launched in viewModelScope, so it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = DeleteLineFailedAction(viewModel, value as Throwable, null))
            }

            else -> {
                viewModel.departuresState.set(ErrorState(value as Throwable))
            }
        }
    }
}
