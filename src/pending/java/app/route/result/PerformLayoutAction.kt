/*
 * Adapts a Measurer and its measurables into a placement lambda that the layout runs to place
 * them.
 */
package app.route.result

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/** Places the measured children of a ConstraintLayout. */
@Suppress("unused")
class PerformLayoutAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(args: Placeable.PlacementScope) {
        // performLayout is a PlacementScope extension declared inside Measurer, so with(measurer)
        // is needed to call it.
        with(measurer) { args.performLayout(measurables) }
    }
}
