/*
 * Jumps both pagers to the selected section index without animation, the first pager before the
 * second, because each scroll suspends.
 */
package app.route.detail

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagers(firstPagerState: PagerState, pagerSource: RouteTreeNode, secondPagerState: PagerState) {
  firstPagerState.scrollToPage (pagerSource.selectedSectionElementIndex)
  secondPagerState.scrollToPage (pagerSource.selectedSectionElementIndex)
}
