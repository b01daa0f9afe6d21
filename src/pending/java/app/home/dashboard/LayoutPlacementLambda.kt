/*
 * Placement block that forwards the layout's placement scope and its measurables to a
 * ConstraintLayout Measurer, leaving all child positioning to that Measurer's performLayout call.
 */
package app.home.dashboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class LayoutPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
