/*
 * Lays out children in a fixed number of equal-width columns, assigned round-robin by index.
 * Measuring sums each column's child heights to choose the layout height, then placing stacks each
 * child below the earlier ones in its column.
 */
package gridlayout

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class GridMeasurePolicy(private val columns: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Integer division drops the remainder, e.g. 1000 px over 3 columns gives 333 px items and
        // leaves 1 px unused.
        val itemWidth = constraints.maxWidth / columns
        val itemConstraints = constraints.copy(minWidth = itemWidth, maxWidth = itemWidth)

        val placeables = measurables.map { measurable ->
            measurable.measure(itemConstraints)
        }

        val maxColumnHeights = Array(columns) { 0 }

        placeables.forEachIndexed { index, placeable ->
            val column = index % columns

            maxColumnHeights[column] += placeable.height
        }

        val childrenHeight = maxColumnHeights.maxOrNull() ?: constraints.minHeight
        // Only the reported height is clamped; children past maxHeight are still placed at their
        // full offsets.
        val height = if (childrenHeight <= constraints.maxHeight) childrenHeight else constraints.maxHeight

        return layout(constraints.maxWidth, height) {
            val columnHeights = Array(columns) { 0 }

            placeables.forEachIndexed { index, placeable ->
                val column = index % columns

                placeable.placeRelative(column * itemWidth, columnHeights[column])

                columnHeights[column] += placeable.height
            }
        }
    }
}
