/*
 * Builds the announcements overview as a scaffold. Its top bar holds the overview header, and its
 * body is a two-page pager that swipes between a favourite-lines tab and an all-announcements tab.
 * The pager state, analytics view model, keyboard controller and coroutine scope are created here
 * and given to the header, so the header and the pager share one page position. Each tab's list
 * state is also created here, so the pager can see whether either list is scrolling and block
 * swiping while it does. Page changes are reported to analytics through an effect keyed on the
 * current page.
 */
package announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.util.getContext
import app.device.isTablet
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import announcements.overview.AnnouncementsOverviewAllTab
import announcements.overview.relevantforyou.AnnouncementsOverviewFavoriteLinesTab

@Composable
fun AnnouncementsOverviewScreen(
    modifier: Modifier = Modifier,
    argument: AnnouncementOverviewArgument,
    onAnnouncementClick: (AnnouncementInfo) -> Unit,
    onNavigationClick: () -> Unit
) {

    // Obtained once and shared by the header and the page tracker below, so both report through
    // the same instance.
    val viewModel = hiltViewModel<AnalyticsViewModel>()


    // Pages: 0 = relevant for you, 1 = all announcements; showAllAnnouncements opens the all page.
    val pagerState = rememberPagerState(
        initialPage = when(argument.showAllAnnouncements){
            true -> 1
            false -> 0
        }
    ) { 2 }

    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    // Both list states live here rather than inside the tabs, so scroll positions survive when the
    // pager disposes an offscreen page, and derivedStateOf below can read them.
    val hvvListState = rememberLazyListState()
    val dbListState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the combined flag flips, not on every
    // scroll frame; while either list scrolls, pager swiping is switched off.
    val disableScrolling = remember {
        derivedStateOf { hvvListState.isScrollInProgress || dbListState.isScrollInProgress }
    }

    // Keyed on currentPage, so it runs for the initial page on first composition and again after
    // each page change, with this effect's scope passed to the tracker.
    LaunchedEffect(pagerState.currentPage) {
        PagerPageTracker(pagerState, viewModel, null).invoke(this, null)
    }





    // The body's pager turns off user swiping on tablets and whenever disableScrolling is true, so
    // in those cases the page changes only when pagerState is scrolled from code.
    Scaffold(
        modifier = modifier
            .background(color = HvvTheme.colors.screenBackground)
            .statusBarsPadding(),
        topBar = {
            Surface(elevation = 8.dp) {
                AnnouncementsOverviewContent(
                    onAction = onNavigationClick,
                    pagerState = pagerState,
                    analyticsViewModel = viewModel,
                    softwareKeyboardController = keyboardController,
                    scope = coroutineScope
                )
            }
        },
        content = { innerPadding ->
            val isDeviceATablet = getContext().isTablet()

            HorizontalPager(
                modifier = Modifier.padding(innerPadding),
                state = pagerState,
                userScrollEnabled = !disableScrolling.value && !isDeviceATablet
            ) { page ->

                when(page) {
                    // Page indices must match the initialPage mapping above and the fixed page
                    // count of 2; each tab gets its own hoisted list state.
                    0 -> {
                        AnnouncementsOverviewFavoriteLinesTab(
                            listState = hvvListState,
                            onAnnouncementClick = onAnnouncementClick
                        )
                    }

                    1 -> {
                        AnnouncementsOverviewAllTab(
                            listState = dbListState,
                            onAnnouncementClick = onAnnouncementClick
                        )
                    }

                }
            }
        }
    )
}
