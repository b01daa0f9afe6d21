/*
 * Callback that plays long-press haptic feedback and then runs the wrapped onLongPress action.
 */
package app.route.detail

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class LongPressHapticAction2(
    private val hapticFeedback: HapticFeedback,
    private val onLongPress: () -> Unit
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        // Runs after the haptic call, so the feedback starts before the action's work.
        onLongPress()
    }
}
