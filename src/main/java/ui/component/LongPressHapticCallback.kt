/*
 * Boolean callback that plays a long-press haptic first and then passes the captured isExpanded
 * value, not its own argument, to the expansion-change lambda.
 */
package ui.component

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class LongPressHapticCallback(
    private val hapticFeedback: HapticFeedback,
    private val onChangeExpansionSelectionLambda: (Boolean) -> Unit,
    private val isExpanded: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        hapticFeedback.performHapticFeedback(
            HapticFeedbackType.LongPress,
        )
        onChangeExpansionSelectionLambda(
            isExpanded,
        )
    }
}
