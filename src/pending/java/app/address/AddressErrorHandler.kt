/*
 * Error callback that wraps each thrown error in ErrorState and emits it to the view model's
 * events from a newly launched coroutine, so non-suspending code can call it.
 */
package app.address

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import kotlinx.coroutines.launch

class AddressErrorHandler(private val viewModel: AddressResolutionViewModel, private val switchCase: Int) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // 0 picks the activity lifecycle scope, any other value viewModelScope.
        when(switchCase) {
            0 -> {
                viewModel.activityLifecycleScope.launch {
                    viewModel.events.emit(ErrorState(throwable))
                }
            }
            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.events.emit(ErrorState(throwable))
                }
            }
        }
    }

}
