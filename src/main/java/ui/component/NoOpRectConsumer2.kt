/*
 * Shared Rect callback that ignores the rectangle it receives.
 */
package ui.component

import androidx.compose.ui.geometry.Rect

object NoOpRectConsumer2 : (Rect) -> Unit {
    override fun invoke(p1: Rect) {}
}
