/*
 * Callback that runs onDismiss and then resets a value: an empty TextFieldValue when kind is 0,
 * and false for any other kind.
 */
package ui.component

import androidx.compose.ui.text.input.TextFieldValue

internal class ResetFieldAction(
    private val onDismiss: () -> Unit,
    private val onValueChange: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {

    /**
     * Dismissal always comes before the reset value is sent.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            onDismiss()
            onValueChange(TextFieldValue(""))
        }

        else -> {
            onDismiss()
            onValueChange(false)
        }
    }
}
