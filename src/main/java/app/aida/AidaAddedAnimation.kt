/*
 * Plays a one-shot overlay animation each time `visible` becomes true, sized from the enclosing
 * BoxWithConstraints. A saveable flag both starts a 1.5 s progress animation from 0 to 1 and keeps
 * the overlay in composition. As progress rises, the overlay drifts right and down, shrinks, fades
 * out and pulls its gradient stop inward. The finish listener clears the flag, which removes the
 * overlay again.
 */
package app.aida

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import app.compose.util.mapRange
import app.route.compose.HvvTheme

@Composable
fun BoxWithConstraintsScope.AidaAddedAnimation(
    modifier: Modifier = Modifier,
    visible: Boolean
) {
    val density = LocalDensity.current

    var screenTransitionProgress by rememberSaveable {
        mutableStateOf(false)
    }

    val transition = animateFloatAsState(
        targetValue = if (screenTransitionProgress) 1F else 0F,
        animationSpec = tween(
            durationMillis = 1500
        ),
        finishedListener = {
            screenTransitionProgress = false
        },
    )

    // Converts progress in 0..1 into a scale factor running from 1 down to 0.1, so the overlay
    // shrinks as it moves.
    val offsetTransition = mapRange(
        transition.value,
        0F.rangeTo(1F),
        1F.rangeTo(0.1F)
    )

    // Keyed on `visible`, so only a change to true, or an initial true, restarts the animation.
    // Turning `visible` false does not stop a run already in progress.
    LaunchedEffect(visible) {
        if (visible) {
            screenTransitionProgress = true
        }
    }

    if (screenTransitionProgress) {
        // maxWidth and maxHeight are in dp, but the offset lambda works in pixels, so both are
        // converted once here.
        val widthPx = with(density) { maxWidth.toPx() }
        val heightPx = with(density) { maxHeight.toPx() }

        val modifier = modifier
            .fillMaxSize()
            .offset {
                // For example, with a 1000 px width and progress 1, x is 1000 × 0.75 / 2 = 375 px
                // and y is half the height.
                IntOffset(
                    x = ((widthPx * 0.75f) / 2f * transition.value)
                        .toInt(),
                    y = (heightPx / 2f * transition.value).toInt()
                )
            }
            .scale(offsetTransition)
            .alpha(1f - transition.value)

        Box(
            modifier = modifier
                .background(
                    Brush.radialGradient(
                        (1f - transition.value) * 0.4f + 0.6f to HvvTheme.colors.gradientStart,
                        1f to HvvTheme.colors.gradientEnd,
                        center = Offset(
                            x = widthPx * 0.5f,
                            y = heightPx * 0.3f
                        )
                    )
                )
        )
    }
}
