/*
 * Lays out an information dialog as a column with a title, scrollable body text, a primary button
 * and, only when showButton is true, an underlined cancel text button. The body column takes only
 * the height that is left over, so the title and buttons stay visible while long text scrolls.
 * onPrimary is wired to the primary button, and onConfirm is wired to the cancel button.
 */
package app.ui.dialog

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import scroll.scrollbar
import ui.component.PrimaryButton

@Composable
fun InfoDialogCard(
    title: String,
    showButton: Boolean,
    primaryText: String,
    onPrimary: () -> Unit,
    onConfirm: () -> Unit,
    body: String
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = 24.dp),
    ) {
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            text = title,
            color = HvvTheme.colors.primaryText,
            style = HvvTheme.typographies.headline4,
        )
        // Remembered across recompositions so the scroll offset survives, and shared by
        // verticalScroll and scrollbar so the indicator follows the real offset.
        val scrollState = rememberScrollState()
        // weight(1f, fill = false) lets the body shrink into the remaining space but not stretch
        // when its text is short.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .scrollbar(scrollState)
                .weight(1f, fill = false)
        ) {
            Text(
                text = body,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = HvvTheme.colors.secondaryText,
                style = HvvTheme.typographies.copy1,
            )
        }
        // Bottom padding is 8.dp when the cancel button follows and 24.dp when this button is
        // last; for example, showButton false gives 24.dp above and below.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = if (showButton) 8.dp else 24.dp)
                .padding(horizontal = 12.dp),
            text = primaryText,
            onClick = onPrimary,
            testTag = "InfoDialog.primary"
        )
        if (showButton) {
            TextButton(
                onClick = onConfirm,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                shape = HvvTheme.shapes.button,
                colors = HvvTheme.colors.buttonColors,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
                content = CancelButtonContent
            )
        }
    }
}
