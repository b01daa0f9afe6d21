/*
 * Captures every argument for Input and forwards them unchanged, in the same order, when invoke
 * runs in composition. invoke lacks the operator modifier, so it must be called by name rather
 * than as obj(). textColor is passed through as a raw Long.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

private class TextFieldContentLambda(
    private val modifier: Modifier,
    private val textColor: Long,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val value: TextFieldValue,
    private val label: String,
    private val placeholder: String,
    private val onValueChange: (String) -> Unit,
    private val onClear: () -> Unit
) {
    @Composable
    fun invoke() {
        Input(
            modifier,
            textColor,
            enabled,
            readOnly,
            value,
            label,
            placeholder,
            onValueChange,
            onClear
        )
    }
}
