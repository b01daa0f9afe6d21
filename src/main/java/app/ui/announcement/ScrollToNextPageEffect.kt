package app.ui.announcement

import androidx.compose.foundation.pager.PagerState

/** Scrolls the pager to the page after [targetPage]. */
class ScrollToNextPageEffect(
    val pagerState: PagerState,
    val targetPage: Int,
) {
    suspend operator fun invoke() {
        // No bound check here; the caller must not pass the last page.
        pagerState.animateScrollToPage(targetPage + 1)
    }
}
