package ui.component

import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import ui.component.BorderDrawer

/**
 * Draws a border over the whole canvas area with the given color and sizes.
 */
class CanvasDrawBlock(
    val color: Color,
    val width: Float,
    val height: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The border rectangle always spans the full current canvas size, so it follows resizes
        // without new arguments.
        BorderDrawer.draw(
            scope,
            scope.size.toRect(),
            color,
            width,
            height
        )
    }
}
