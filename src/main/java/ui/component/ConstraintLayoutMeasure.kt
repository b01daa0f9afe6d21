/*
 * Turns a Measurer into a placement lambda that lays out the given measurables. The suppression
 * lets this file reach library members that are normally not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal fun ConstraintLayoutMeasure(
    measurer: Measurer,
    measurables: List<Measurable>,
): Placeable.PlacementScope.() -> Unit = {
    with(measurer) { performLayout(measurables) }
}
