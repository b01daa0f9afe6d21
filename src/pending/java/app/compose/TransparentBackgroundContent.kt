/*
 * Shows a toolbar navigation icon with a transparent tint and hands onAction to it as its click
 * handler.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.component.ToolbarNavigationIcon

class TransparentBackgroundContent(
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ToolbarNavigationIcon(
            tint = Color.Transparent,
            onClick = onAction,
        )
    }
}
