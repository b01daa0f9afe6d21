/*
 * Placement block that lets the ConstraintLayout Measurer place the given measurables within the
 * current placement scope. The file-level suppression of invisible-member checks lets this code
 * call performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurerPlacementLambda3(
    private val measurer: Measurer,
    private val measurerScope: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(layoutScope: Placeable.PlacementScope) {
        with(measurer) { layoutScope.performLayout(measurerScope) }
    }
}
