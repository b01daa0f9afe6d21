package ui.component

import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import ui.component.BorderDrawer

/**
 * Draws the arc toolbar's background over the whole canvas area: [color], its bottom arc [width] dp
 * deep at [height] (the toolbar's state) 1.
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
