/*
 * Fills the whole draw area with the background colour, then hands the full-size rect to
 * BorderDrawer for a border of the given width and corner radius. Being a (DrawScope) -> Unit, an
 * instance fits wherever a draw lambda is expected.
 */
package ui.component

import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * draws a filled background rectangle and a border around it
 */
class DrawBackgroundRect(
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val borderWidth: Dp,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.run {
            // The fill comes first so the border paints over it.
            drawRect(backgroundColor)
            BorderDrawer.drawBorder(
                scope = this,
                rect = size.toRect(),
                color = borderColor,
                width = borderWidth,
                cornerRadius = cornerRadius
            )
        }
    }
}
