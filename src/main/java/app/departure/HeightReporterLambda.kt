/*
 * Adapts a single untyped callback to two uses, selected by kind: kinds 0 and 1 report a laid-out
 * height in dp, and any other kind builds a DrawerState around the callback.
 */
package app.departure

import androidx.compose.material.DrawerValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import drawer.DrawerState

class HeightReporterLambda(
    private val callback: Function1<*, *>,
    private val density: Density,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 2 makes invoke build a DrawerState from the received DrawerValue.
     */
    constructor(density: Density, callback: Function1<*, *>) : this(callback, density, 2)

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(coordinates: LayoutCoordinates) {
        // Reports the measured height converted to dp.
        (callback as (Dp) -> Any?)(with(density) { coordinates.size.height.toDp() })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // The value must be LayoutCoordinates here, or the cast throws.
            0, 1 -> invoke(value as LayoutCoordinates)
            else -> DrawerState(
                value as DrawerValue,
                density,
                callback as (DrawerValue) -> Boolean,
            )
        }
}
