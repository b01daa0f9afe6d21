package ui.component

import androidx.compose.ui.layout.Placeable

// Places the first group at the top and the second group offsetY below it
public class PlaceChildrenLayout(
    val placeables: ArrayList<Placeable>,
    val lowerPlaceables: ArrayList<Placeable>,
    val offsetY: Float,
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Every child of both groups is placed at x 0; lower children share the same y, so they
     * overlap each other.
     */
    override fun invoke(scope: Placeable.PlacementScope): Unit {
        with(scope) {
            for (it in placeables) {
                it.place(x = 0, y = 0)
            }
            for (it2 in lowerPlaceables) {
                // The float offset is truncated toward zero, e.g. 12.9 places at 12.
                it2.place(x = 0, y = offsetY.toInt())
            }
        }
    }
}
