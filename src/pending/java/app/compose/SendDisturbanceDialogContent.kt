/*
 * Draws one outlined, full-width button styled from HvvTheme shapes and styles. Pressing it passes
 * the current email and text values to onSendAction.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

class SendDisturbanceDialogContent(
    private val onSendAction: (String, String) -> Unit,
    private val emailState: MutableState<String>,
    private val textState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        val scope = HvvTheme.shapes
        val shape = scope.button
        // The border uses the enabled content colour of the theme button colours, so the outline
        // matches the button label.
        val borderStroke = BorderStroke(2.dp, HvvTheme.styles.buttonColors.contentColor(true).value)
        val buttonScope = HvvTheme.styles
        val buttonColors = buttonScope.buttonColors
        // The click reads both states at press time, not at composition, so whatever the fields
        // hold then is what gets sent. The remember is keyed on onSendAction, so a new callback
        // replaces the cached lambda. imePadding comes first in the chain, before the horizontal
        // padding.
        OutlinedButton(
            onClick = remember(onSendAction) { { onSendAction(emailState.value, textState.value) } },
            modifier = Modifier
                .imePadding()
                .padding(horizontal = 40.dp)
                .fillMaxWidth(),
            shape = shape,
            border = borderStroke,
            colors = buttonColors,
            content = ScreenComposables.sendButtonContent,
        )
    }
}
