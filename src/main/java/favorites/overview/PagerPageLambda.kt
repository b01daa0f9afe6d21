package favorites.overview

import androidx.compose.foundation.pager.PagerState

/**
 * Reads a value from the pager; kind selects what.
 */
internal class PagerPageLambda(private val pagerState: PagerState, private val kind: Int) : () -> Any? {

    private fun pageValue(): Int = when (kind) {
        // Only kind 0 reads currentPage directly; the others read the page the pager settled on.
        0 -> pagerState.currentPage
        2 -> pagerState.settledPage
        3 -> pagerState.settledPage
        4 -> pagerState.settledPage
        else -> pagerState.settledPage
    }

    override fun invoke(): Any = when (kind) {
        0 -> pageValue()
        // True only when the pager rests exactly on a page with no partial scroll offset.
        1 -> pagerState.currentPageOffsetFraction == 0.0f
        2 -> pageValue()
        3 -> pageValue()
        4 -> pageValue()
        else -> pageValue()
    }
}
