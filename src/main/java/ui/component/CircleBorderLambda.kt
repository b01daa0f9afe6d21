/*
 * Works as a one-argument function whose behaviour is fixed at construction, because the two
 * constructors differ only in parameter order. Invoke casts its argument by mode: mode 0 draws an
 * outline onto a DrawScope through BorderDrawer and returns Unit, and any other mode returns a new
 * Modifier with a circular border.
 */
package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import ui.component.BorderDrawer

// Mode 0 outlines the canvas area; any other mode adds a circular border to a modifier.
class CircleBorderLambda : Function1<Any, Any> {
    public val mode: Int
    public val width: Float
    public val color: Long

    /**
     * Width first selects mode 1, the Modifier border.
     */
    constructor(width: Float, color: Long) {
        this.mode = 1
        this.width = width
        this.color = color
    }

    /**
     * Color first selects mode 0, the DrawScope outline.
     */
    constructor(color: Long, width: Float) {
        this.mode = 0
        this.color = color
        this.width = width
    }

    override fun invoke(value: Any): Any {
        when (this.mode) {
            0 -> {
                var target = value
                // Throws ClassCastException if a mode 0 instance is handed anything but a
                // DrawScope.
                val drawScope = target as DrawScope
                val size = drawScope.size
                // The outline spans the whole drawing area, from (0,0) to its full size.
                val rect = size.toRect()
                BorderDrawer.drawOutline(drawScope, rect, this.color, this.width, 4)
                return Unit
            }
            else -> {
                val modifier = value as Modifier
                val width = this.width
                // The stored width is read as dp here, so a width of 2f gives a 2.dp border.
                val convertDpToPx = width.dp
                // The stored Long's bits are passed unchanged as the packed color value.
                val colorInt = Color(this.color.toULong())
                val circleShape = CircleShape
                return modifier.border(convertDpToPx, colorInt, circleShape)
            }
        }
    }
}
