/*
 * A placement lambda that runs the measurer's performLayout on the stored measurables inside the
 * placement scope it receives.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class MeasurerPlacement(private val measurer: Measurer, val list: List<Measurable>) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        with(measurer) { layout.performLayout(list) }
    }
}
