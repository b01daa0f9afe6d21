/*
 * Stateless singleton (Rect) -> Unit whose invoke ignores the rectangle it receives.
 */
package ui.component

import androidx.compose.ui.geometry.Rect

object NoOpRectConsumer : (Rect) -> Unit {
    override operator fun invoke(rect: Rect) {
    }
}
