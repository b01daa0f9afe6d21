/*
 * Limits the sheet height to a share of the box's maxHeight (two thirds for flag 0, half
 * otherwise) and to maxHeight minus the sheet's current offset, converted from pixels to dp.
 */
package app.route.detail

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min
import ui.component.ExpandableSheetState

internal class MaxSheetHeightLambda(
    private val scope: BoxWithConstraintsScope,
    private val density: Density,
    private val sheetState: ExpandableSheetState,
    private val flag: Int,
) : () -> Dp {
    override fun invoke(): Dp = when (flag) {
        // Example: maxHeight 600dp and offset 300px at density 2 (150dp) give min(402dp, 450dp) =
        // 402dp.
        0 -> min(
            scope.maxHeight - scope.maxHeight * 0.33f,
            scope.maxHeight - with(density) { sheetState.offset.toDp() }
        )

        else -> min(
            scope.maxHeight - scope.maxHeight * 0.5f,
            scope.maxHeight - with(density) { sheetState.offset.toDp() }
        )
    }
}
