package app.ui.picker

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class OffsetDpLambda(private val dp: Float, private val index: Int) : (Density) -> IntOffset {
    // Vertical offset of index steps of the given dp size.
    override fun invoke(density: Density): IntOffset {
        // For example, dp = 40 and index = 3 shift the item down by 120.dp. The value is rounded
        // to whole pixels for this density.
        return IntOffset(x = 0, y = with(density) { (dp * index).dp.roundToPx() })
    }
}
