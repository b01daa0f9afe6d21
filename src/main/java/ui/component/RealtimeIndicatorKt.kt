/*
 * Draws a realtime status icon sized from a text unit, either as a pulsing two-layer drawing or as
 * a static tinted image. In the animated branch, one keyframe spec drives two infinite alpha
 * animations on a shared transition, and the outer animation starts later than the inner one. A
 * Canvas then paints the outer painter and the inner painter with those alphas and a single tint.
 * Both branches expose the same accessibility description.
 */
package ui.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.route.compose.AppTheme
import app.compose.util.spToDp
import androidx.compose.ui.unit.TextUnit
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun RealtimeIndicator(
    modifier: Modifier = Modifier,
    size: TextUnit,
    animated: Boolean = true,
    startAlpha: Float = 1.0f,
    endAlpha: Float = 0.3f,
    durationMillis: Int = 500,
    periodMillis: Int = 3 * 1000,
    color: Color = AppTheme.colors.realtime,
) {
    // Resolved before the branch so the animated and static forms announce the same text.
    val description = stringResource(R.string.a11y_realtime)

    // The remembered offset and transition live only in this branch, so switching animated off and
    // on again recreates them.
    if (animated) {
        // Start phase of the pulse, taken from the current time
        val iterationOffset: Int = remember {
            (System.currentTimeMillis() % (durationMillis + periodMillis))
                .toInt()
        }

        val spec = keyframes<Float> {
            // The left side is the keyframes builder's own property and the right side is the
            // parameters, so with defaults one cycle lasts 500 + 3000 = 3500 ms.
            this.durationMillis = (durationMillis + periodMillis)

            startAlpha at 0
            // Integer division sets the dip time, for example 500 / 2 = 250 ms, so alpha falls
            // from 1.0 to 0.3 by 250 ms and rises back by 500 ms.
            endAlpha at (durationMillis / 2) using FastOutSlowInEasing
            startAlpha at durationMillis
        }

        // One transition drives both alpha values, so they advance on the same clock and keep
        // their relative delay.
        val infiniteTransition = rememberInfiniteTransition()
        // Restart mode replays the keyframe timeline from its start on every cycle, so each
        // cycle pulses once and then stays at startAlpha for periodMillis.
        val indicatorInnerAlpha by infiniteTransition
            .animateFloat(
                initialValue = startAlpha,
                targetValue = endAlpha,
                animationSpec = infiniteRepeatable(
                    animation = spec,
                    repeatMode = RepeatMode.Restart,
                    initialStartOffset = StartOffset(offsetMillis = iterationOffset, StartOffsetType.Delay)
                )
            )

        // The outer part runs two thirds of the pulse duration behind the inner part
        val indicatorOuterAlpha by infiniteTransition
            .animateFloat(
                initialValue = startAlpha,
                targetValue = endAlpha,
                animationSpec = infiniteRepeatable(
                    animation = spec,
                    repeatMode = RepeatMode.Restart,
                    initialStartOffset = StartOffset(
                        offsetMillis = iterationOffset + (durationMillis * .66666666f).toInt(),
                        StartOffsetType.Delay
                    )
                )
            )

        // The two layers are separate drawables so each can take its own alpha.
        val innerRealtime: Painter = painterResource(id = R.drawable.ic_realtime_inner)
        val outerRealTime: Painter = painterResource(id = R.drawable.ic_realtime_outer)

        // clearAndSetSemantics replaces any child semantics, so accessibility services get only
        // the description.
        Canvas(
            modifier = modifier
                .size(size = spToDp(size))
                .clearAndSetSemantics { this.contentDescription = description },
            onDraw = {
                drawIntoCanvas {
                    // The outer layer is painted first, so the inner layer is drawn on top of it.
                    with(outerRealTime) {
                        // Each layer fills the whole canvas, and the tint recolours the drawable
                        // with the given color.
                        draw(size = this@Canvas.size, alpha = indicatorOuterAlpha, colorFilter = ColorFilter.tint(color))
                    }
                    with(innerRealtime) {
                        draw(size = this@Canvas.size, alpha = indicatorInnerAlpha, colorFilter = ColorFilter.tint(color))
                    }
                }
            },
        )
    } else {
        // The static form uses a single combined drawable with the same size conversion and tint.
        Image(
            painter = painterResource(id = R.drawable.ic_real_time),
            contentDescription = description,
            modifier = modifier.size(size = spToDp(size)),
            colorFilter = ColorFilter.tint(color),
        )
    }
}
