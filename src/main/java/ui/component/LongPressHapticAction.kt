/*
 * A long-press handler that first plays long-press haptic feedback, then passes the bound route
 * option to the supplied callback.
 */
package ui.component

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.routeoptions.RouteOption

class HearMixing(
    private val haptic: HapticFeedback,
    private val onLongPress: (RouteOption) -> Unit,
    private val item: RouteOption,
) : () -> Unit {

    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongPress.invoke(item)
    }

}
