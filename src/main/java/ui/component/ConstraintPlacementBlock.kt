/*
 * Placement callback that hands the placement phase to a ConstraintLayout Measurer, which places
 * the given measurables. The file-level suppression silences visibility errors for the Measurer
 * members used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * PlacementBlock implementation which just delegates layout to a given measurer
 */
private class ConstraintPlacementBlock(
    val measurer: Measurer,
    val measureables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside Measurer, so it can only
        // be called within the with(measurer) scope.
        with(measurer) { scope.performLayout(measureables) }
    }
}
