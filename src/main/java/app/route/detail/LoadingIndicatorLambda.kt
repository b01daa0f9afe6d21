/*
 * Draws a 26dp progress indicator centered in a full-width box with 16dp padding. A finite `f`
 * fixes the box height at `f` dp, while NaN leaves the height unset.
 */
package app.route.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.applyIf
import app.progress.ProgressIndicator

class LoadingIndicatorLambda(private val f: Float) {
    @Composable
    operator fun invoke() {
        // The height modifier is applied only when `f` is not NaN, so passing NaN lets the box
        // wrap the indicator plus its padding.
        Box(
            Modifier.applyIf(!f.isNaN()) { height(f.dp) }.fillMaxWidth().padding(16.dp),
            Alignment.Center
        ) {
            ProgressIndicator(width = 26.dp)
        }
    }
}
