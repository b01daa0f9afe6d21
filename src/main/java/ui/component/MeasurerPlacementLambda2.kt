@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable

/**
 * Placement block: the [measurer] lays out the [constraintList] measurables in the given
 * placement scope.
 */
internal class MeasurerPlacementLambda2(
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val constraintList: List<Measurable>,
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> kotlin.Unit {
    /**
     * This runs in the placement phase, so the measurer must already have measured the same list
     * here.
     */
    override operator fun invoke(p1: androidx.compose.ui.layout.Placeable.PlacementScope): kotlin.Unit {
        // The measurables must be in the same order the measurer used when it measured them.
        with(measurer) { p1.performLayout(constraintList) }
        return Unit
    }
}
