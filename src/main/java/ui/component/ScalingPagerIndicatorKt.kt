/*
 * Draws a centered row of indicator bars, one per pager page, with spacing between bars but not
 * after the last one. The current page's bar shrinks from selectedWidth toward unselectedWidth and
 * fades toward inactiveAlpha as the page offset grows. The bar of the page being scrolled toward
 * grows and brightens by the same amount. All other bars keep unselectedWidth and inactiveAlpha.
 * In high contrast mode, each bar gets an animated border in the active color.
 */
package ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import kotlin.math.abs

@Composable
fun scalingPagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    unselectedWidth: Dp = 16.dp,
    selectedWidth: Dp = 32.dp,
    height: Dp = 4.dp,
    spacing: Dp = 8.dp,
    highContrastBorderWidth: Dp = (-1).dp,
    activeColor: Color = HvvTheme.colors.indicatorActive,
    inactiveColor: Color = HvvTheme.colors.indicatorInactive,
    inactiveAlpha: Float = 0.5f
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until pagerState.pageCount) {

            // These values do not depend on i, so every bar in a pass uses the same pager
            // snapshot.
            val variableWidthDp = selectedWidth - unselectedWidth
            val invertedAlpha = 1f - inactiveAlpha
            val pagerInd = pagerState.currentPage
            val pagerOffset = pagerState.currentPageOffsetFraction
            // Page the pager is currently moving towards
            val scrollDir = if (pagerOffset > 0f) pagerInd + 1 else if (pagerOffset < 0f) pagerInd - 1 else pagerInd
            // The sign of the offset only picks the direction, and its magnitude drives the
            // interpolation.
            val absFraction = abs(pagerOffset)
            // Branches are checked in order, so at offset 0 the target page equals the current
            // page and the current-page branch applies with full width and alpha.
            val (width, color) = when (i) {
                pagerInd -> {
                    // With the defaults and offset 0.25, the current bar is 32 - 16 * 0.25 = 28 dp
                    // with alpha 1 - 0.5 * 0.25 = 0.875, while the target bar is 20 dp with alpha
                    // 0.625.
                    selectedWidth - variableWidthDp * absFraction to activeColor.copy(
                        /* alpha = */
                        (1f - invertedAlpha * absFraction).coerceIn(0f, 1f)
                    )
                }
                scrollDir -> {
                    unselectedWidth + variableWidthDp * absFraction to inactiveColor.copy(
                        /* alpha = */
                        (inactiveAlpha + invertedAlpha * absFraction).coerceIn(0f, 1f)
                    )
                }
                else -> {
                    unselectedWidth to inactiveColor.copy(/* alpha = */ inactiveAlpha)
                }
            }


            // The width animates, so a change of high contrast mode or border width transitions
            // instead of jumping.
            val borderWidth: Dp by animateDpAsState(if (HvvTheme.isHighContrastMode) highContrastBorderWidth else (-1).dp)

            Box(
                modifier = Modifier
                    .clip(HvvTheme.shapes.indicator)
                    .background(color)
                    .border(borderWidth, activeColor)
                    .height(height)
                    .width(width)
            )
            // Leaves no trailing gap, so the centered row stays visually balanced.
            if (i != pagerState.pageCount - 1) {
                Spacer(Modifier.width(spacing))
            }
        }
    }
}
