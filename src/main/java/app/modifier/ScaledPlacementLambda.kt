/*
 * Placement block that places a measured child inside a layer scaled by now. Its offset makes the
 * scaled image fill the scaled layout box.
 */
package app.modifier

import androidx.compose.ui.layout.Placeable

class ScaledPlacementLambda(
    private val wrappedSize: Placeable,
    private val wrappedSizeHeight: Int,
    private val layoutHeight: Int,
    private val now: Float
) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeable: Placeable.PlacementScope) {
        // Example: width 100 and now 0.5 give wrappedSizeHeight 50 and x = (100 - 50) / -2 = -25.
        // The layer scales about its default center origin, so the content then shows across
        // 0..50.
        with(placeable) {
            // centers the unscaled placeable inside the scaled layout bounds
            wrappedSize.placeRelativeWithLayer(
                (wrappedSize.width - wrappedSizeHeight) / -2,
                (wrappedSize.height - layoutHeight) / -2,
                layerBlock = ScaleLayerLambda(now)
            )
        }
    }

}
