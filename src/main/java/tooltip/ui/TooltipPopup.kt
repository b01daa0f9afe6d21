package tooltip.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import tooltip.TooltipData
import tooltip.TooltipState

/**
 * Shows [content] for [tooltip] in a focusable popup above everything on screen, so the tooltip's
 * overlay covers the bars and dialogs too and takes the back press.
 */
@Composable
fun TooltipPopup(tooltip: TooltipState, content: @Composable (TooltipData) -> Unit) {
    Popup(properties = PopupProperties(focusable = true)) {
        content(tooltip)
    }
}
