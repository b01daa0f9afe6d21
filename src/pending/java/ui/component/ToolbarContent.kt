/*
 * Shows the toolbar navigation icon, with the given styling and a keyboard-hiding action, only
 * while visible is true; otherwise it emits nothing.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController

class ToolbarContent(
    val visible: Boolean,
    val elevation: Float,
    val containerColor: Color,
    val contentColor: Color,
    val alpha: Float,
    val borderWidth: Long,
    val keyboardController: SoftwareKeyboardController?,
    val onKeyboardAction: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (visible) {
            // Remembered per controller and callback, so the icon receives the same action
            // instance across recompositions until either input changes.
            val onSystemKeyboardClosed = remember(keyboardController, onKeyboardAction) {
                KeyboardHideAction(keyboardController, onKeyboardAction, 1)
            }
            ToolbarNavigationIcon(
                onSystemKeyboardClosed = onSystemKeyboardClosed,
                elevation = elevation,
                containerColor = containerColor,
                contentColor = contentColor,
                alpha = alpha,
                borderWidth = borderWidth
            )
        }
    }
}
