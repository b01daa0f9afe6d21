/*
 * Search field row that vertically centers an Input, forwards edits to the caller and passes the
 * search action as the input's done handler.
 */
package ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue

class SearchInputRow(
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val onSearch: () -> Unit,
    private val placeholder: String
) {

    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Keyed on value and onValueChange, so a new wrapper lambda is built whenever either
            // changes; otherwise the same instance is reused across recompositions.
            val onChange = remember(value, onValueChange) {
                { newValue: TextFieldValue -> onValueChange(newValue) }
            }
            Input(
                value = value,
                label = placeholder,
                onDone = onSearch,
                onValueChange = onChange
            )
        }
    }
}
