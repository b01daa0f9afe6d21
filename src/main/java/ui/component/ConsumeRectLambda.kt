/*
 * A (Rect) -> Unit callback that discards the rectangle and does nothing.
 */
package ui.component

import androidx.compose.ui.geometry.Rect

object ConsumeRectLambda : (Rect) -> Unit {
    override fun invoke(rect: Rect) {}
}
