/*
 * Serves as a parameterless click callback that writes the fixed value into caller-owned states,
 * casting the untyped holders so they can be assigned; each non-zero mode takes the second branch.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Mode 0 stores the value and closes; mode 1 holds a select-all flag and a TextFieldValue state.
@Suppress("UNCHECKED_CAST")
class TextFieldResetAction(
    private val value: String,
    private val textState: MutableState<*>,
    private val visibleState: MutableState<*>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                (textState as MutableState<Any?>).value = value
                (visibleState as MutableState<Any?>).value = false
            }
            else -> {
                // A space in the value clears the flag before it is read below, so such text is
                // never shown fully selected.
                if (value.contains(' ')) {
                    (textState as MutableState<Any?>).value = false
                }
                // Example: "ab" with the flag true selects TextRange(0, 2); "a b" clears the flag
                // and gives TextRange(3), a cursor after the last character.
                val selection = if (textState.value as Boolean) {
                    TextRange(0, value.length)
                } else {
                    TextRange(value.length)
                }
                (visibleState as MutableState<Any?>).value =
                    (visibleState.value as TextFieldValue).copy(text = value, selection = selection)
            }
        }
    }
}
