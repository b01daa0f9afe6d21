/*
 * Adds two PaddingValues side by side without resolving them first: each side is summed from both
 * parts whenever layout asks for it.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Both paddings added side by side, e.g. a scaffold's content padding plus a list's own margins.
 */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = SumPaddingValues(this, other)

@Immutable
private class SumPaddingValues(
    private val first: PaddingValues,
    private val second: PaddingValues,
) : PaddingValues {
    // Both parts resolve start and end in the same direction; e.g. a start of 8.dp plus one of
    // 16.dp gives 24.dp on the left in a left-to-right layout.
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        first.calculateLeftPadding(layoutDirection) + second.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = first.calculateTopPadding() + second.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        first.calculateRightPadding(layoutDirection) + second.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = first.calculateBottomPadding() + second.calculateBottomPadding()
}
