/*
 * Draws an animated row of dots. An infinite transition cycles an integer from 0 toward dotCount,
 * linearly and restarting each cycle. That State, together with the colors, radii and sizes, is
 * passed to DotsCanvasDrawer, which serves as the Canvas draw lambda. The canvas height fits the
 * larger dot diameter, and its width allows one dotSize per dot plus one extra.
 */
package ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

import app.route.compose.HvvTheme

@Composable
fun SubscriptionIndicator(
    modifier: Modifier = Modifier,
    activeColor: Color = HvvTheme.colors.indicatorActive,
    activeRadius: Dp = 8.dp,
    inactiveColor: Color = HvvTheme.colors.indicatorInactive,
    inactiveRadius: Dp = 4.dp,
    dotCount: Int = 6,
    dotSize: Dp = 18.dp,
) {
    val density = LocalDensity.current
    val infiniteTransition = rememberInfiniteTransition()
    // Each cycle lasts 500 ms per dot, so the default six dots give a 3000 ms cycle.
    val infiniteTransitionValue = infiniteTransition.animateValue(
        0,
        dotCount,
        Int.VectorConverter,
        infiniteRepeatable(tween(500 * dotCount, easing = LinearEasing), RepeatMode.Restart),
    )
    // The row height is twice the larger radius; with the defaults of 8dp and 4dp it is 16dp.
    val minHeightOfRowDp = max(activeRadius, inactiveRadius) * 2
    // The drawer is rebuilt only when a listed key changes. The State object, not its current
    // value, is both the key and the argument passed in.
    val drawScopeRemember =
        remember(
            dotCount,
            dotSize,
            infiniteTransitionValue,
            activeColor,
            inactiveColor,
            activeRadius,
            inactiveRadius,
            minHeightOfRowDp,
        ) {
            DotsCanvasDrawer(
                dotCount,
                dotSize,
                activeColor,
                inactiveColor,
                activeRadius,
                inactiveRadius,
                minHeightOfRowDp,
                infiniteTransitionValue
            )
        }
    // The width is dotSize times dotCount plus one, so the defaults give 18dp × 7 = 126dp.
    val modifierSpread = modifier
        .height(minHeightOfRowDp)
        .width(dotSize * (dotCount + 1))
    Canvas(modifier = modifierSpread, onDraw = drawScopeRemember)
}

