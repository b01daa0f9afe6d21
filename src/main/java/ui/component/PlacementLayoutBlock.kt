/*
 * Placement step for a custom layout: already measured placeables are passed in, and invoking it
 * in a PlacementScope stacks the three groups vertically at x = 0.
 */
package ui.component

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PlacementLayoutBlock(
        val topPlaceables: List<Placeable>,
        val middlePlaceables: List<Placeable>,
        val bottomPlaceables: List<Placeable>,
        val middleHeight: Float,
        val constraints: Constraints,
        val bottomHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (placeable in topPlaceables) {
                // middleHeight is truncated, so 120.7f places top items at y = 120.
                placeable.place(0, middleHeight.toInt())
            }
            // Middle items are placed after the top items, so they draw over them where the two
            // overlap.
            for (placeable in middlePlaceables) {
                placeable.place(0, 0)
            }

            for (placeable in bottomPlaceables) {
                // Pins bottom items to the bottom edge: maxHeight 800 with bottomHeight 60 puts
                // their top at y = 740.
                placeable.place(0, constraints.maxHeight - bottomHeight)
            }
        }
    }
}
