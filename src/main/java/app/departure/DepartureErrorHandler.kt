/*
 * Turns one view-model reaction, chosen by mode, into a function of a single untyped value.
 */
package app.departure

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel.Companion.handleError
import kotlinx.coroutines.launch

public class DepartureErrorHandler(
    private val viewModel: DepartureViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // Forwards the error to the view model's event flow
            0 -> {
                val throwable = value as Throwable
                // emit suspends, so it runs in a coroutine in viewModelScope, which ends with the
                // view model.
                viewModel.viewModelScope.launch {
                    viewModel.eventChannel.emit(ErrorResult(throwable))
                }
            }
            1, 2 -> {
                viewModel.isRunning = false
                // Modes 1 and 2 act the same: isRunning is cleared before handleError receives the
                // Throwable.
                viewModel.handleError(value as Throwable)
            }
            else -> if (value as Boolean) {
                // Other modes expect a Boolean, and only true reloads.
                viewModel.reload()
            }
        }
    }
}
