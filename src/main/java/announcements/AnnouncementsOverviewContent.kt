/*
 * Lays out a toolbar above a two-tab row whose selection and indicator follow the pager. Picking a
 * tab passes its index to ActionLambda variant 0, which logs, hides the keyboard and scrolls the
 * pager within the given scope.
 */
package announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel

import kotlinx.collections.immutable.toImmutableList
import ui.component.TabLayout
import ui.component.Toolbar

import kotlinx.coroutines.CoroutineScope

@Composable
fun AnnouncementsOverviewContent(
    pagerState: PagerState,
    analyticsViewModel: AnalyticsViewModel,
    onAction: () -> Unit,
    softwareKeyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope
) {
  Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
    // Title order fixes the indices: 0 and 1 match the two pages variant 0 can track, so a third
    // tab would throw when picked.
    val tabTitles =
        listOf(
            stringResource(R.string.announcements_tab_relevant_for_you),
            stringResource(R.string.announcements_tab_all))
    Toolbar(
        title = stringResource(R.string.announcements_title),
        iconRes = onAction)
    // The indicator reads the live offset fraction so it moves during a drag, and each selection
    // builds a fresh ActionLambda.
    TabLayout(
        tabTitles = tabTitles.toImmutableList(),
        selectedIndex = pagerState.currentPage,
        indicatorOffset = pagerState.currentPageOffsetFraction,
        onTabSelected = { page -> ActionLambda(
               analyticsViewModel,
               softwareKeyboardController,
               scope,
               pagerState,
               0
          )(page) })
  }
}
