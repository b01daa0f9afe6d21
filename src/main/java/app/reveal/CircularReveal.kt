package app.reveal

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.route.compose.HvvTheme
import kotlin.math.hypot
import kotlin.math.max

/**
 * Draws [content] in the dark or light theme as [isNightMode] says; when it flips, the content in
 * the new theme spreads over the old one in a growing circle from the last touch (from the middle
 * before any), over [animation].
 */
@Composable
fun CircularReveal(
    modifier: Modifier = Modifier,
    isNightMode: Boolean,
    animation: FiniteAnimationSpec<Float> = tween(),
    content: @Composable () -> Unit,
) {
    val transition = updateTransition(isNightMode, label = "CircularReveal")
    var touch by remember { mutableStateOf(Offset.Unspecified) }
    // The themes on screen, oldest first: the last one is the one being revealed.
    val shown = remember { mutableStateListOf(isNightMode) }
    if (shown.last() != isNightMode) {
        shown.remove(isNightMode)
        shown.add(isNightMode)
    }
    if (!transition.isRunning && transition.currentState == transition.targetState && shown.size > 1) {
        shown.retainAll(listOf(transition.targetState))
    }
    Box(
        modifier.pointerInput(Unit) {
            awaitEachGesture {
                touch = awaitPointerEvent(PointerEventPass.Initial).changes.first().position
            }
        },
    ) {
        shown.forEach { dark ->
            key(dark) {
                val fraction by transition.animateFloat(transitionSpec = { animation }, label = "CircularRevealAnimation") {
                    if (dark == shown.last() && it != dark) 0f else 1f
                }
                Box(Modifier.clip(CircleRevealShape(fraction, touch))) {
                    HvvTheme(isDark = dark, content = content)
                }
            }
        }
    }
}

/** A circle around [center] (the middle when unspecified) whose radius is [fraction] of the way to the farthest corner. */
private class CircleRevealShape(private val fraction: Float, private val center: Offset) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val middle = if (center.isSpecified) center else Offset(size.width / 2, size.height / 2)
        val farthest = max(hypot(middle.x, middle.y), hypot(size.width - middle.x, size.height - middle.y))
            .coerceAtLeast(hypot(middle.x, size.height - middle.y))
            .coerceAtLeast(hypot(size.width - middle.x, middle.y))
        return Outline.Generic(Path().apply { addOval(Rect(middle, farthest * fraction)) })
    }
}
