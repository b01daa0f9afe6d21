/*
 * Paints a placeholder shape on a Compose canvas in the packed color given as a Long, picking one
 * of three shapes by mode. Modes 0 to 2 hand the whole canvas rectangle to BorderDrawer, mode 4
 * fills a single circle, and any other mode lays a row of equal dots along the longer side.
 */
package dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ui.component.BorderDrawer
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class CircleCanvasDrawer(val color: Long, val mode: Int) {
    fun drawScope(scope: DrawScope) {
        when (mode) {
            0, 1, 2 -> BorderDrawer.drawBorder(scope, scope.size.toRect(), color, 0f, 12)
            4 -> scope.drawCircle(color = Color(color.toULong()))
            else -> {
                // A row of evenly spaced dots along the longer side
                val scopeWidth = scope.size.width
                val scopeHeight = scope.size.height
                // When width equals height, the dots run horizontally.
                val isBreathing = scopeWidth >= scopeHeight

                val major = if (isBreathing) scopeWidth else scopeHeight
                val minor = if (isBreathing) scopeHeight else scopeWidth
                val rX = minor / 2f
                val rY = if (isBreathing) rX else scopeWidth / 2f
                val cY = if (isBreathing) scopeHeight / 2f else rX

                val baseSize = minor + rX
                val count = floor(major / baseSize)
                val nodeCount = count.toInt()

                // Example: a 100 by 20 canvas gives rX 10, baseSize 30 and count 3, so spacing is
                // 100 % 80 / 2 = 10 and the centers fall at 10, 50 and 90, with the last dot
                // touching the edge. With one dot or none, spacing stays 0.
                val spacing = if (count - 1 > 0f) major % (rX * (count - 1) + minor * count) / (count - 1) else 0f

                val drawColor = Color(color.toULong())

                // drawCircle's default radius is half the smaller canvas side, which equals rX, so
                // each dot just fits the short side.
                for (i in 0 until nodeCount) {
                    if (isBreathing) {
                        val curX = rX + (i * (baseSize + spacing))
                        val curY = cY
                        scope.drawCircle(color = drawColor, center = Offset(curX, curY))
                    } else {
                        val curX = rY
                        val curY = rX + (i * (baseSize + spacing))
                        scope.drawCircle(color = drawColor, center = Offset(curX, curY))
                    }
                }
            }
        }
    }
    fun invoke(scope: DrawScope) = drawScope(scope)
    /**
     * A null entry yields 0; otherwise color is read as seconds, e.g. 3 becomes 3000 ms. (The
     * entry's class, timing.TimedEntry, stands nowhere in the tree; any entry counts.)
     */
    fun invoke(entry: Any?): Long = if (entry != null) TimeUnit.SECONDS.toMillis(color) else 0L
}
