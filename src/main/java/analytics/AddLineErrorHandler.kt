package analytics

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import app.util.exceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared handler; [kind] selects whether it re-runs the search or handles an error.
class AddLineErrorHandler(
    private val viewModel: AddFavoriteLineViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Error path for kinds 2 and above, each in its own viewModelScope launch: kind 2 (a failed
     * save) goes out as a [SearchError] event, any other kind (a failed load or search) becomes the
     * screen's error state through [SaveErrorEffect].
     */
    fun invoke(error: Throwable) {
        when (kind) {
            2 -> viewModel.viewModelScope.launch(viewModel.exceptionHandler()) {
                ErrorCollectorCoroutine(viewModel, error).execute()
            }

            else -> @Suppress("UNCHECKED_CAST") viewModel.viewModelScope.launch(
                viewModel.exceptionHandler(),
                block = SaveErrorEffect(viewModel, error, null) as suspend CoroutineScope.() -> Unit,
            )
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
