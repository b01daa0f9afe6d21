/*
 * Builds the content of an exposed dropdown: an outlined text field bound to selectedText and a
 * menu listing items whose visibility follows expandedState. Both states belong to the caller, so
 * every write here triggers recomposition there. Choosing an item goes through
 * TextFieldResetAction in mode 0, which stores the item as the text and sets expandedState to
 * false.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.route.compose.HvvTheme

class DisturbanceDropdownContent(
    private val selectedText: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val items: List<String>,
) {
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        val value = selectedText.value
        // Each keystroke goes straight into selectedText; remember keeps the same change lambda
        // across recompositions.
        OutlinedTextField(
            value = value,
            onValueChange =
                remember { { text: String -> selectedText.value = text } },
            modifier = Modifier.fillMaxWidth(),
            label = ScreenComposables.textFieldLabel,
            trailingIcon = {
                IconButton(onClick = { selectedText.value = "" }) {
                    // The trailing button only empties the text; it leaves expandedState as it is.
                    DismissIconLambda()
                }
            },
        )
        // A dismiss request closes the menu without touching the text, while an item click both
        // fills the text and closes it. Items appear in list order, and an empty list gives an
        // empty menu.
        ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest =
                remember { { expandedState.value = false } },
            modifier = Modifier.background(HvvTheme.colors.background),
            content =
                {
                    val itemList = items
                    itemList.forEach { element ->
                        DropdownMenuItem(
                            onClick = TextFieldResetAction(element, selectedText, expandedState, 0),
                        ) {
                            // The item label is the same string that becomes the text when the
                            // item is picked.
                            Text(element)
                        }
                    }
                },
        )
    }
}
