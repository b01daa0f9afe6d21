/*
 * Draws a row of dots that bounce up and down in a staggered loop as a loading indicator. Dot
 * size, gaps and canvas height are all derived from width and dotCount. Each dot's vertical
 * position is an endlessly reversing float animation that is read during composition and used when
 * drawing.
 */
package app.progress

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.route.compose.HvvTheme

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    width: Dp = 52.dp,

    dotCount: Int = 3,
    color: Color = HvvTheme.colors.progressIndicator,
) {
    val density = LocalDensity.current
    val colors = color
    // With the defaults this is 2/3 × 52dp / 3 ≈ 11.56dp. It is a dot's diameter, so the drawn
    // radius is bigDotRadiusOffset, about 5.78dp.
    val bigDotRadius = (dotCount - 1).toFloat() / dotCount.toFloat() * width / dotCount.toFloat()
    val bigDotRadiusOffset = bigDotRadius / 2
    // With the defaults, (52 − 34.67) / 2 ≈ 8.67dp, so three dots and two gaps fill the width
    // exactly, with centres at about 5.78, 26 and 46.22dp.
    val dotSpacing = (width - dotCount.toFloat() * bigDotRadius) / (dotCount - 1).toFloat()
    val bounceHeight = 2 * bigDotRadius
    // Leaves room for a full dot diameter plus the bounce: about 11.56 + 23.11 ≈ 34.67dp with the
    // defaults.
    val height = bigDotRadius + bounceHeight
    val transition = rememberInfiniteTransition()
    // Jeder Punkt startet 150 ms nach dem vorherigen
    val dotOffsets = buildList {
        for (index in 0 until dotCount) {
            // Each offset runs from bounceHeight down to bigDotRadiusOffset in 500 ms and then
            // back. With the defaults the centre's y swings between about 28.89dp and 11.56dp,
            // which keeps the dot inside the canvas.
            add(
                transition.animateFloat(
                    initialValue = with(density) { bounceHeight.toPx() },
                    targetValue = with(density) { bigDotRadiusOffset.toPx() },
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(index * 150, StartOffsetType.Delay),
                    ),
                ).value
            )
        }
    }
    Canvas(
        modifier = Modifier.size(width = width, height = height).then(modifier),
        onDraw = {
            for (index in 0 until dotCount) {
                val radius = bigDotRadiusOffset.toPx()
                drawCircle(
                    color = colors,
                    radius = radius,
                    center = Offset(
                        x = ((bigDotRadius + dotSpacing) * index + bigDotRadiusOffset).toPx(),
                        y = radius + dotOffsets[index]
                    )
                )
            }
        }
    )
}
