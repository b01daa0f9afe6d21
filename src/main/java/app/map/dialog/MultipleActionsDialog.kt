/*
 * Draws a bottom-anchored dialog with a title, a message and two stacked buttons, secondary above
 * primary. A full-screen box, inset from the status bar, navigation bar and keyboard, catches taps
 * outside the panel and calls onDismiss. onDismiss defaults to secondaryAction, so an outside tap
 * matches pressing the secondary button unless a caller passes its own handler. The panel swallows
 * its own taps and scrolls when its content is taller than the space left.
 */
package app.map.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.component.PrimaryButton
import ui.component.SecondaryOutlinedButton
import app.modifier.clickable
import theme.appColors
import theme.appShapes
import theme.appTypography

/**
 * Both action defaults do nothing; onDismiss takes its default from secondaryAction, so passing
 * only secondaryAction also sets what an outside tap does.
 */
@Composable
fun show(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    primaryActionLabel: String,
    secondaryActionLabel: String,
    primaryAction: () -> Unit = NoOpPrimaryAction,
    secondaryAction: () -> Unit = NoOpSecondaryAction,
    onDismiss: () -> Unit = secondaryAction
) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .clickable(
                    tag = "MultipleActionsDialog.background",
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The empty onTap consumes taps inside the panel, so they never reach the background's
            // clickable and dismiss the dialog. The padding comes after verticalScroll, so the 24
            // dp at top and bottom scrolls with the content.
            Column(
                modifier = Modifier
                    .background(appColors().headerBackground, appShapes().dialog)
                    .pointerInput(Unit) { detectTapGestures(onTap = {}) }
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    color = appColors().dialogContent,
                    textAlign = TextAlign.Center,
                    style = appTypography().title
                )
                // Modifier paddings add up: 50 dp below the message, then 24 dp on each side,
                // which gives the gap above the buttons.
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(bottom = 50.dp)
                        .padding(horizontal = 24.dp),
                    color = appColors().dialogContent,
                    textAlign = TextAlign.Center,
                    style = appTypography().body
                )
                SecondaryOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                        .padding(horizontal = 32.dp),
                    text = secondaryActionLabel,
                    testTag = "MultipleActionsDialog.secondary",
                    height = 50.dp,
                    onClick = secondaryAction
                )
                // The gap between the buttons is 12 dp, since the secondary button has only top
                // padding. Below the primary button are its own 6 dp plus the column's 24 dp, 30
                // dp in all.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 12.dp, bottom = 6.dp),
                    text = primaryActionLabel,
                    testTag = "MultipleActionsDialog.primary",
                    height = 50.dp,
                    shape = appShapes().button,
                    onClick = primaryAction
                )
            }
        }
}
