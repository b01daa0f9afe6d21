/*
 * Graphics-layer block that sets both X and Y scale to the same fixed factor, now.
 */
package app.modifier

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerLambda(private val now: Float):  (GraphicsLayerScope) -> Unit{
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = now
        graphicsLayer.scaleY = now
    }
}
