/*
 * Puts many small layout lambdas into one class: flag picks the behaviour, state supplies the
 * number, and the untyped argument is cast to the type that branch needs, so a wrong type throws
 * ClassCastException. The branches produce modifiers, pixel offsets, scaling, anchor sets or
 * inspector data.
 */
package app.route.detail

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import app.ui.snackbar.DismissState
import app.ui.snackbar.SwipeState

internal class RouteOffsetModifiers(
    private val state: Float,
    private val flag: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (flag) {
        0 -> (p1 as Modifier).heightIn(min = this.state.dp)
        1 -> with(p1 as Density) { IntOffset(0, -state.dp.roundToPx()) }
        // Horizontal offset of 32dp per unit of state; for example, state 0.5 gives 16dp, which is
        // then rounded to pixels.
        2 -> with(p1 as Density) { IntOffset((32f * state).dp.roundToPx(), 0) }
        3 -> (p1 as GraphicsLayerScope).run { scaleX = state; scaleY = state; transformOrigin = TransformOrigin(0.0f, 0.5f) }
        4 -> (p1 as Modifier).requiredHeightIn(min = this.state.dp)
        5 -> (p1 as Modifier).requiredHeightIn(min = this.state.dp)
        6 -> (p1 as Modifier).requiredHeightIn(min = this.state.dp)
        7 -> (p1 as Modifier).requiredHeightIn(min = this.state.dp)
        8 -> with(p1 as Density) { IntOffset(state.dp.roundToPx(), 0) }
        // Scaled ratio truncated toward zero; for example, 70 / 140 * 35 = 17.5 becomes 17.
        9 -> ((p1 as Float) / this.state * 35f).toInt()
        // Unlike flags 1 and 8, this branch treats state as pixels, not dp.
        10 -> with(p1 as Density) { IntOffset(0, state.roundToInt()) }
        // A when branch matches by value, so listing 12 before 11 does not change which branch
        // runs.
        12 -> with(p1 as DraggableAnchorsConfig<DismissState>) {
            DismissState.Left at -state
            DismissState.Initial at 0f
            DismissState.Right at state
        }
        11 -> (p1 as InspectorInfo).let { info ->
            info.name = "offsetByDeviceRoll"
            info.properties["maxOffset"] = this.state.dp
        }
        else -> with(p1 as DraggableAnchorsConfig<SwipeState>) {
            SwipeState.Initial at 0f
            SwipeState.Bottom at state
        }
    }
}
