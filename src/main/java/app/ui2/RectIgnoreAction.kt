/*
 * Callback that accepts a Rect, discards it and does nothing.
 */
package app.ui2

import androidx.compose.ui.geometry.Rect

object RectIgnoreAction : (Rect) -> Unit {
    override fun invoke(ignored: Rect) = Unit
}
