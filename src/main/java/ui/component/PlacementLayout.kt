/*
 * Wraps a measurer and its measurables as a placement block that runs the measurer's layout pass
 * on the given placement scope when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class PlacementLayout(
    private val measurer: Measurer,
    private val placeables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(initial: Placeable.PlacementScope) = with(measurer) { initial.performLayout(placeables) }
}
