/*
 * Provides two search-field composables: a pill-shaped themed card that hosts a search row, and a
 * bare single-line text field whose look is delegated to SearchInputDecoration. The card version
 * passes the caller's value and callbacks straight through, using contentDescription as the
 * placeholder. The bare field sets its own accessibility semantics and routes onDone into the
 * decoration's clear action.
 */
package ui.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun AnnouncementsSearchInput(
    modifier: Modifier = Modifier,
    contentDescription: String,
    searchValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    onSearch: () -> Unit = {}
) {
    // RoundedCornerShape(50) is a percentage, so the ends are fully rounded at any height; 44.dp
    // is only a minimum, so the card can grow taller.
    ThemedCard(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(50),
        backgroundColor = HvvTheme.colors.inputBackground,
    ) {
        // SearchInputRow is built from the arguments and then invoked at once through the trailing
        // parentheses, inside the card's content.
        SearchInputRow(
            value = searchValue,
            onValueChange = onValueChange,
            onSearch = onSearch,
            placeholder = contentDescription,
        )()
    }
}

@Composable
fun Input(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    onDone: () -> Unit = {},
    label: String = ""
) {
    // Remembered so the same FocusRequester survives recomposition; it is attached to the field
    // but never asked for focus here.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val textColor = HvvTheme.colors.inputText
    val contentDescription = stringResource(R.string.a11y_textfield)

    // The caller's onDone is passed to the decoration as onClear, so it runs when the decoration
    // clears the field. The cursor brush reuses the text colour so both match the theme.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        maxLines = 1,
        textStyle = HvvTheme.typographies.copy2.copy(color = textColor),
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            SearchInputDecoration(
                value = value,
                onClear = onDone,
                onTextChange = onValueChange,
                keyboardController = keyboardController,
                innerTextField = innerTextField,
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .semantics {
                // The content description comes from a string resource, and the semantic text
                // comes from label rather than the field's current value.
                this.contentDescription = contentDescription
                text = AnnotatedString(label)
            }
    )
}
