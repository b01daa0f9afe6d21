/*
 * Long-press handler that plays long-press haptic feedback, then passes the opposite of the
 * captured state to the toggle callback.
 */
package ui.component

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class LongPressHapticLambda(
    private val haptic: HapticFeedback,
    private val onToggle: (Boolean) -> Unit,
    private val current: Boolean
) : Function0<Unit> {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onToggle(!current)
    }
}
