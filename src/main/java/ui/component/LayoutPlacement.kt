// Measurer is only published for the library's inline layout code
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Hands the measured children to the measurer so placement follows the solved constraints.
 */
internal class LayoutPlacement(val measurer: Measurer, val placeables: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Needs the same measurables used during measuring.
        with(measurer) { scope.performLayout(placeables) }
    }
}
