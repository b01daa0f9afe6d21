/*
 * Builds the favorites header, a toolbar above a two-tab strip. The strip reads its selection and
 * indicator position from the shared pager state. Taps go to a TabSelectHandler, which reports the
 * index and then scrolls that same pager.
 */
package favorites.overview

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import ui.component.TabLayout
import ui.component.Toolbar

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoritesTopBarContent(
    onBackClick: () -> Unit,
    pagerState: PagerState,
    onTabSelected: (Int) -> Unit,
    scope: CoroutineScope,
) {
    Column(verticalArrangement = Arrangement.Top) {
        Toolbar(title = stringResource(R.string.favorites_title), iconRes = onBackClick)
        // List order fixes the tab indices, so places is 0 and departures is 1.
        val tabs = listOf(
            stringResource(R.string.favorites_tab_places),
            stringResource(R.string.favorites_tab_departures),
        )
        // The offset fraction lets the indicator follow a swipe in progress instead of jumping
        // only when a page settles.
        TabLayout(
            tabTitles = tabs.toImmutableList(),
            selectedIndex = pagerState.currentPage,
            indicatorOffset = pagerState.currentPageOffsetFraction,
            onTabSelected = TabSelectHandler(onTabSelected, scope, pagerState),
        )
    }
}
