/*
 * Composable that shows Toolbar with a transparent background, no horizontal padding and 4 dp
 * vertical padding, wrapped in a Box with 8 dp padding on every side.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ToolbarPreviewContent {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(8.dp)) {
            Toolbar(backgroundColor = Color.Transparent, horizontalPadding = 0.dp, verticalPadding = 4.dp)
        }
    }
}
