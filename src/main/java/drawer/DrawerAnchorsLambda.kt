/*
 * A function object whose behaviour depends on kind. With kind 0 it treats its argument as a
 * DraggableAnchorsConfig, places DrawerValue.Closed and Open at the two positions and returns
 * Unit. Any other kind treats the argument as a Density and returns an offset.
 */
package drawer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
class DrawerAnchorsLambda(
    private val closedAnchor: Float,
    private val openAnchor: Float,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as DraggableAnchorsConfig<DrawerValue>
                with(scope) {
                    DrawerValue.Closed at closedAnchor
                    DrawerValue.Open at openAnchor
                }
                Unit
            }
            else -> offset(p1 as Density)
        }
    }

    fun offset(density: Density): IntOffset {
        // x is always 0, and y is closedAnchor times openAnchor read as dp and rounded to pixels,
        // so anchors 0 and 300 give IntOffset(0, 0).
        return IntOffset(0, with(density) { (closedAnchor * openAnchor).dp.roundToPx() })
    }
}
