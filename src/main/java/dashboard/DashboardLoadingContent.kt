/*
 * Shows the dashboard's loading state as a column on the theme background. A 106 dp placeholder
 * strip sits on top, and a progress indicator fills the remaining height below it.
 */
package dashboard

import app.route.compose.HvvTheme
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.ProgressIndicator

@Composable
fun DashboardLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(HvvTheme.colors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        val couple = HvvTheme.colors.placeholder

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(106.dp),
        ) {
            // Mode 0 sends the strip to BorderDrawer. Keying remember on the placeholder color
            // keeps one drawer across recompositions until that color changes. Because toLong
            // keeps the color's bits, the drawer's toULong gets the same color back.
            val drawer = remember(couple) { CircleCanvasDrawer(couple.value.toLong(), 0) }
            Canvas(
                modifier = Modifier
                    .fillMaxSize(),
                onDraw = drawer::drawScope,
            )
        }

        // weight(1f) gives this box all the height the strip leaves, and the indicator is centered
        // at its top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopCenter,
        ) {
            ProgressIndicator(
                modifier = Modifier
                    .padding(top = 42.dp),
                color = HvvTheme.colors.progressIndicator,
            )
        }
    }
}
