package favorites.overview

import androidx.compose.foundation.pager.PagerState
import com.google.crypto.tink.internal.w_2

/**
 * Reads a value from the pager; kind selects what.
 */
internal class PagerPageLambda(private val pagerState: PagerState, private val kind: Int) : () -> Any? {

    private fun pageValue(): Int = when (kind) {
        // Only kind 0 reads currentPage directly.
        0 -> pagerState.currentPage
        2 -> w_2.P(pagerState)
        3 -> w_2.P(pagerState)
        4 -> w_2.P(pagerState)
        else -> w_2.P(pagerState)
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
