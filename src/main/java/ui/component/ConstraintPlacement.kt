/*
 * Acts as the placement block of a layout: inside the given placement scope, it has the stored
 * measurer position the stored measurables. The suppression lets this file reach members that
 * Kotlin's visibility rules would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(placementScope: Placeable.PlacementScope) {
    // with(measurer) brings the measurer's performLayout extension into scope, so it can be called
    // on the placement scope.
    with(measurer) { placementScope.performLayout(measurables) }
  }
}
