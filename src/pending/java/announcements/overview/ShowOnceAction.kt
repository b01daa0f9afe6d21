/*
 * Wraps an action so that each call first sets shownState to true and then runs the action, so the
 * action already sees the flag set. For modes 0, 1 and 2 this happens on every call.
 */
package announcements.overview

import androidx.compose.runtime.MutableState
import ui.component.StartDestinationInputs

internal class ShowOnceAction(
        private val action: () -> Unit,
        private val shownState: MutableState<Boolean>,
        private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0, 1, 2 -> {
                shownState.value = true
                action()
            }
            // Any other mode only fires while the state is not yet set.
            else -> shownState.takeUnless { StartDestinationInputs.isSwapped(it) }?.apply {
                value = true
                action()
            }
        }
    }
}
