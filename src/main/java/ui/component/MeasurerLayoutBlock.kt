/*
 * Placement block that has the Measurer lay out the given measurables inside the placement scope
 * it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurerLayoutBlock(
    val measurer: Measurer,
    val constraints: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside Measurer, so it can only
        // be called with the measurer in scope.
        with(measurer) { p1.performLayout(constraints) }
    }
}
