/*
 * Returns one of the holder's observable values, chosen by index: 0 to 3 pick primary or secondary
 * text and label, and any other index reads visible.
 */
package onboarding.host

import app.ui.actionbar.ActionBarState

class StateValueReader(private val holder: ActionBarState, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> holder.primaryActionText.value as Any
        1 -> holder.primaryActionLabel.value as Any
        2 -> holder.secondaryActionText.value as Any
        3 -> holder.secondaryActionLabel.value as Any
        else -> holder.visible.value as Any
    }
}
