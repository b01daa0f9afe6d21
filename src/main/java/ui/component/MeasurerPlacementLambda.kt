/*
 * Turns a constraint-layout Measurer into a placement callback: when invoked with a placement
 * scope, it places the stored measurables through the measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/** Places the measured children of a constraint layout. */
internal class MeasurerPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension declared inside Measurer, so it can only be called within
        // with(measurer).
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
