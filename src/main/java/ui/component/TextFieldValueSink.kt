/*
 * Discards every TextFieldValue it receives, acting as a no-op change callback.
 */
package ui.component

import androidx.compose.ui.text.input.TextFieldValue

object TextFieldValueSink : (TextFieldValue) -> Unit {
    /** ignore value */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(p: TextFieldValue) {
    }
}
