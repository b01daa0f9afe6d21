/*
 * Routes callbacks for the line-selection view model by mode. Modes 0 and 2 rerun the search with
 * the stored query, mode 1 searches the String it receives, and any other mode casts the value to
 * Throwable. For mode 3 that error is emitted from a coroutine in the view model's scope; every
 * other error mode sets linesState to GeneralError at once.
 */
package app.disturbance2

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel
import kotlinx.coroutines.launch

class LineSelectionLambda(
    val viewModel: LantaTroLineSelectionViewModel,
    val mode: Int,
) : (Any?) -> Unit {

    fun invoke(e: Throwable) {
        when (mode) {
            3 -> {
                viewModel.viewModelScope.launch { EmitErrorStateCoroutine(viewModel, e) }
            }
            else -> {
                viewModel.linesState.value = GeneralError(e)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                viewModel.search(viewModel.query)
            }
            1 -> {
                val query = value as String
                viewModel.search(query)
            }
            2 -> {
                viewModel.search(viewModel.query)
            }
            3 -> {
                invoke(value as Throwable)
            }
            else -> {
                invoke(value as Throwable)
            }
        }
    }
}
