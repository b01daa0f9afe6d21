/*
 * Shows a bottom bar for the Aida screens: an optional centered message above a full-width
 * secondary action button, stacked in a Column. Tapping the button calls the caller's
 * onButtonClick; the showArrow parameter is taken but not read here.
 */
package app.aida.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.color.toComposeColor
import app.route.compose.AppTheme
import ui.component.SecondaryButton

@Composable
fun AidaBottomBar(
    textUser: String?,
    buttonText: String,
    showArrow: Boolean,
    onButtonClick: () -> Unit,
) {
    Column {
        // When textUser is null the text is left out, so the button becomes the Column's top child
        // with only its own 32dp inset above it.
        if (textUser != null) {
            Text(
                text = textUser,
                color = AppTheme.colors.foreground.toComposeColor(),
                style = AppTheme.typographies.copy1,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp),
            )
        }
        // The button's 32dp padding on every side keeps it 32dp below the message and inset from
        // the screen edges.
        SecondaryButton(
            text = buttonText,
            testTag = "AidaBottomBar.action",
            onClick = onButtonClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
        )
    }
}
