/*
 * Wraps a Measurer and measurables as a placement-scope callback that runs performLayout; the
 * file-level suppression permits calling members the library keeps non-public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutPlacer3(
	private val measurer: Measurer,
	private val references: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(placementScope: Placeable.PlacementScope) {
		with(measurer) { placementScope.performLayout(references) }
	}
}
