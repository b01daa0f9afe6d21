/*
 * Placement-phase callback that lets the ConstraintLayout Measurer position the given measurables;
 * performLayout is a PlacementScope extension inside Measurer, hence the with block.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasurePlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
