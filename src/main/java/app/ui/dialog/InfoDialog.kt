/*
 * Shows a modal info dialog in Compose: a card holding a title, a body and action buttons, docked
 * at the bottom of a scrim that fills the screen. The overload taking an InfoDialogArgument copies
 * its fields into the string-based overload, which wraps DialogCard in the backdrop. One
 * onSecondary callback serves both the cancel button and a backdrop tap, so both dismiss paths run
 * the same code. onPrimary runs only from the primary button.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import app.modifier.clickableWithoutRipple
import app.route.compose.HvvTheme
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import ui.component.ThemedCard

/**
 * Card body for the dialog: title and body stacked above a right-aligned button row, with the card
 * as wide as the caller's modifier allows.
 */
@Composable
fun DialogCard(
    modifier: Modifier = Modifier,
    title: String,
    body: String,
    primaryText: String,
    showButton: Boolean,
    onSecondary: () -> Unit = {},
    onPrimary: () -> Unit
) {
    ThemedCard(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = HvvTheme.colors.surface,
        shape = HvvTheme.shapes.large
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title)
            Text(text = body)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // showButton only decides whether the cancel button appears; the primary button is
                // always drawn.
                if (showButton) {
                    TextButton(onClick = onSecondary) {
                        // The label comes from Android's built-in cancel string, so the platform
                        // localizes it.
                        Text(text = stringResource(android.R.string.cancel))
                    }
                }
                Button(onClick = onPrimary) {
                    Text(text = primaryText)
                }
            }
        }
    }
}

/**
 * Bottom-docked info dialog drawn over a full-screen backdrop.
 * Tapping the backdrop invokes [onSecondary].
 */
@Composable
fun InfoDialog(
    modifier: Modifier = Modifier,
    title: String,
    body: String,
    primaryText: String,
    showButton: Boolean,
    onSecondary: () -> Unit = {},
    onPrimary: () -> Unit = {}
) {
    // The inset paddings come before fillMaxSize, background and the click handler, so the scrim
    // and its dismiss tap stop short of the status bar, navigation bar and keyboard areas.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .background(HvvTheme.colors.scrim)
            .clickableWithoutRipple(tag = "InfoDialog.background") { onSecondary() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The card takes the taps inside it, so they don't reach the backdrop, which would
        // otherwise fire onSecondary as a dismiss.
        DialogCard(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 40.dp).pointerInput(Unit) { detectTapGestures {} },
            title = title,
            body = body,
            primaryText = primaryText,
            showButton = showButton,
            onSecondary = onSecondary,
            onPrimary = onPrimary
        )
    }
}

/**
 * Maps message to body, buttonText to primaryText and showCancelOption to showButton.
 */
@Composable
fun InfoDialog(
    modifier: Modifier = Modifier,
    argument: InfoDialogArgument,
    onSecondary: () -> Unit = {},
    onPrimary: () -> Unit = {}
) {
    // Both callbacks are passed on unchanged, so their defaults do nothing unless the caller
    // supplies them.
    InfoDialog(
        modifier = modifier,
        title = argument.title,
        body = argument.message,
        primaryText = argument.buttonText,
        showButton = argument.showCancelOption,
        onSecondary = onSecondary,
        onPrimary = onPrimary
    )
}
