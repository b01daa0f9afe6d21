package onboarding.host

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.route.compose.HvvTheme

/**
 * The onboarding's backdrop under the scaffold: the onboarding background colour, with a band of
 * the accent colour, one page wide, that moves with the pager's scroll position.
 */
@Composable
fun OnboardingPagerBackground(modifier: Modifier, pagerState: PagerState) {
    val background = HvvTheme.colors.onboardingBackground
    val band = HvvTheme.colors.primary.copy(alpha = 0.08f)
    Canvas(modifier) {
        drawRect(background)
        val pageCount = pagerState.pageCount.coerceAtLeast(1)
        val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
        drawRect(band, topLeft = Offset(size.width * position / pageCount, 0f),
            size = Size(size.width / pageCount, size.height))
    }
}
