/*
 * Copies the owner's drag offset into a graphics layer's translation, read from offsetX and
 * offsetY in mode 0 and from offsetState otherwise. With flag false both axes move; with flag true
 * only the owner's axis does, so a vertical owner with offset (5, 8) gets translation (0, 8).
 */
package app.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

class OffsetLayerLambda(
    val flag: Boolean,
    val owner: GestureOwner,
    val mode: Int,
) : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                scope.translationX =
                    if (flag && owner.isVertical()) 0f else owner.offsetX()
                scope.translationY =
                    if (!flag || owner.isVertical()) owner.offsetY() else 0f
            }

            else -> {
                val offset: Offset = owner.offsetState.state.value
                scope.translationX =
                    if (flag && owner.isVertical()) 0f else offset.x
                scope.translationY =
                    if (!flag || owner.isVertical()) offset.y else 0f
            }
        }
    }
}
