/*
 * Builds the notification screen's header: a toolbar with the push notifications title and back
 * action, above a tab row tied to the pager. The tab row reads the pager's current page and offset
 * fraction, so it recomposes as the pager moves. Taps are passed to a TabSelectHandler, which
 * holds the callback, the coroutine scope and the pager state.
 */
package app.analytics2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import ui.component.TabLayout
import ui.component.Toolbar
import favorites.overview.TabSelectHandler

class NotificationTopBar(
    val onBackClick: () -> Unit,
    val pagerState: PagerState,
    val showAida: Boolean,
    val scope: CoroutineScope,
    val onTabSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        val pagerState = pagerState
        val showAida = showAida
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            val title = stringResource(R.string.home_menu_pushnotifications)
            // There are always two tabs, plus a third AIDA tab only when showAida is set. The
            // order matches the pager's pages, so index 2 appears only with AIDA.
            val tabTitles = buildList {
                add(stringResource(R.string.notifications_tab_disturbance))
                add(stringResource(R.string.notifications_tab_bookmarked_connections_reminder))
                if (showAida) {
                    add(stringResource(R.string.notifications_tab_aida))
                }
            }.toImmutableList()
            
            val currentPage = pagerState.currentPage
            // This is how far the pager sits from its current page; passing it on lets the
            // indicator follow a drag partway between tabs.
            val fraction = pagerState.currentPageOffsetFraction
            val handler = TabSelectHandler(onTabSelected, scope, pagerState)
            Toolbar(title = title, iconRes = onBackClick)
            TabLayout(
                tabTitles = tabTitles,
                selectedIndex = currentPage,
                indicatorOffset = fraction,
                onTabSelected = handler
            )
        }
    }
}
