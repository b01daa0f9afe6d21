/*
 * Returns a placement lambda that hands the given measurables to measurer's performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal fun ConstraintLayoutPlacer2(measurer: Measurer, layoutItems: List<Measurable>): Placeable.PlacementScope.() -> Unit {
    return {
        // This names the placement scope so it stays an explicit receiver once with(measurer)
        // makes measurer the innermost this.
        val scope = this
        with(measurer) { scope.performLayout(layoutItems) }
    }
}
