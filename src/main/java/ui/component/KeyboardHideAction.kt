/*
 * Hides the software keyboard when a controller exists, then always runs the given callback.
 */
package ui.component

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAction(
    private val controller: SoftwareKeyboardController?,
    private val onHide: () -> Unit
) : () -> Unit {
    override fun invoke() {
        controller?.hide()
        onHide()
    }
}
