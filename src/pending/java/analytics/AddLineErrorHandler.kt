package analytics

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import kotlinx.coroutines.launch
import scopes.launchContext

// Shared handler; [kind] selects whether it re-runs the search or handles an error.
class AddLineErrorHandler(
    private val viewModel: AddFavoriteLineViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Error path for kinds 2 and above; kind 2 handles the error, any other kind reports it, each
     * in its own viewModelScope launch.
     */
    fun invoke(error: Throwable) {
        when (kind) {
            2 -> viewModel.viewModelScope.launch(launchContext(viewModel)) {
                HandleErrorCoroutine(viewModel, error)()
            }

            else -> viewModel.viewModelScope.launch(launchContext(viewModel)) {
                ReportErrorCoroutine(viewModel, error)()
            }
        }
    }

    /**
     * Kind 0 ignores the value and re-runs the current query; kind 1 expects a String, other kinds
     * a Throwable, or the cast throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.search(viewModel.query)
            1 -> viewModel.search(value as String)
            2 -> invoke(value as Throwable)
            else -> invoke(value as Throwable)
        }
    }
}
