/*
 * Holds every argument for one call to scalingPagerIndicator and replays that call whenever it is
 * invoked with a Composer. The pager state, sizes, widths, corner radius, stroke width and the two
 * colours, stored as Long values, are all captured when the object is built. Each invocation
 * passes them through unchanged along with the given composer and defaultFlags.
 */
package ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PagerIndicatorComposable(
    val modifier: Modifier,
    val pagerState: PagerState,
    val indicatorSize: Float,
    val spacing: Float,
    val selectedWidth: Float,
    val unselectedWidth: Float,
    val cornerRadius: Float,
    val activeColor: Long,
    val inactiveColor: Long,
    val strokeWidth: Float,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, n: Int) {
        scalingPagerIndicator(
            modifier,
            pagerState,
            indicatorSize,
            spacing,
            selectedWidth,
            unselectedWidth,
            cornerRadius,
            activeColor,
            inactiveColor,
            strokeWidth,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
