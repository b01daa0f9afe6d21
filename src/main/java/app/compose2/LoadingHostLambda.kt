/*
 * Defines the content FullscreenLoadingHost hands to AnimatedVisibility. It is a box filling the
 * host, with an empty click handler and a transparent ripple, so taps are taken without visible
 * feedback.
 */
package app.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.progress.ProgressIndicator

/**
 * Content of [FullscreenLoadingHost]: a fullscreen area with a centered progress indicator.
 */
internal val LoadingHostLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    // Block all touches on the host.
    Box(
        Modifier
            .fillMaxSize()
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.Transparent),
                onClick = {}
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The only visible element, centered by the box's alignment while the overlay is shown.
        ProgressIndicator()
    }
}
