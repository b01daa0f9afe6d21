/*
 * Covers the whole available area with a centred progress indicator. It can take an optional
 * background. The indicator colour comes from the theme colours unless the caller overrides it.
 */
package ui.fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.modifier.consumeClicks
import app.progress.ProgressIndicator
import app.route.compose.HvvTheme

@Composable
public fun FullscreenLoading(
    modifier: Modifier = Modifier,
    background: Color? = null,
    color: Color = HvvTheme.colors.loadingIndicator,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .consumeClicks()
            .let { current ->
                if (background != null) {
                    // The background is applied after consumeClicks, and there is no padding, so
                    // the colour fills the entire area.
                    current.background(background)
                } else {
                    current
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        ProgressIndicator(
            color = color,
        )
    }
}
