/*
 * Runs action only when the holder's check returns false: index 1 uses secondaryAction, while
 * index 0 and any other index use primaryAction.
 */
package onboarding.host

import app.ui.actionbar.ActionBarState

class ConditionalInvoker(private val holder: ActionBarState, private val action: () -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> if (!holder.primaryAction()) action()
            1 -> if (!holder.secondaryAction()) action()
            else -> if (!holder.primaryAction()) action()
        }
    }
}
