/*
 * Builds a notification screen as a pager of two or three tabs under a top bar, with an add button
 * that slides in from the right edge on the first tab. The tab count depends on whether the view
 * model's repository reports any active subscriptions: none gives 2 pages, some give 3. The
 * starting tab comes from the navigation argument, and a saveable flag holds a request for the
 * third tab until subscriptions arrive. TopBar and the page content share one pager state, so tab
 * taps and swipes move the same current page, and each page change starts an analytics effect.
 */
package app.analytics2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bookmark.db.ConnectionItem
import app.alarm3.BackArgument
import app.alarm3.DismissArgument
import app.alarm3.SimpleArgument
import app.route.compose.HvvTheme
import app.util.isScrolledToStart
import app.util.StationSequence
import de.zenbetro.info.analytics.AnalyticsViewModel
import disturbance.LantaTroSubscription
import favorites.overview.TabTrackingListener
import de.zenbetro.info.feature.notifications.screen.overview.NotificationViewModel

@Composable
fun NotificationScreen(
    modifier: Modifier = Modifier,
    initialPage: SimpleArgument,
    onBackClick: () -> Unit = {},
    onPageRetry: (ConnectionItem) -> Unit = {},
    onAddClick: () -> Unit = {},
    onEditLantaTroStationSequence: (LantaTroSubscription, StationSequence) -> Unit,
    onPageContentClick: (LantaTroSubscription) -> Any? = {}
) {
    val viewModel = hiltViewModel<NotificationViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    // The initial empty list keeps hasItems false until the repository first emits, so the pager
    // starts with only 2 pages.
    val hasItems = viewModel.aidaSubscriptionRepository.observeActiveAidaSubscriptions()
        .collectAsStateWithLifecycle(emptyList()).value.isNotEmpty()
    // The pager reads pageCount through a lambda, so the count can change later. For example,
    // hasItems false gives 2 pages (indexes 0 and 1), and true gives 3.
    val pageCount by remember(hasItems) {
        derivedStateOf { if (hasItems) 3 else 2 }
    }
    // Page index is fixed by the argument: BackArgument opens page 0, DismissArgument page 1,
    // CloseArgument page 2.
    val pagerState = rememberPagerState(
        initialPage = when (initialPage) {
            is BackArgument -> 0
            is DismissArgument -> 1
            // CloseArgument, the third page's argument
            else -> 2
        },
        pageCount = { pageCount }
    )
    // The third page only exists once the list has entries, so it is opened when they arrive.
    var pendingThirdPage by rememberSaveable {
        // This is true exactly when the argument mapped to page 2. It is saveable, so once cleared
        // it stays cleared after recreation and the screen does not jump back to page 2.
        mutableStateOf(initialPage !is BackArgument && initialPage !is DismissArgument)
    }
    // Keyed on hasItems, so this runs again when subscriptions first appear.
    LaunchedEffect(hasItems) {
        if (hasItems && pendingThirdPage) {
            // Cleared before the scroll, so a later change of hasItems cannot force page 2 a
            // second time.
            pendingThirdPage = false
            pagerState.scrollToPage(2)
        }
    }
    // Reading currentPage during composition recomposes the screen on every page change, which
    // updates the button state and the analytics key.
    val selectedPage = pagerState.currentPage
    val lazyListState = rememberLazyListState()
    val isLazyListStateAtStart by lazyListState.isScrolledToStart()
    // The add button is only shown on the first page while its list is scrolled to the start
    val aidaFabVisible = when (selectedPage) {
        // lazyListState is also passed to the pager content, so the list's scroll position decides
        // this value.
        0 -> isLazyListStateAtStart
        else -> false
    }
    // Keyed on the page, so one analytics event fires each time the visible page changes and again
    // when the screen enters composition: the disturbance alarms' or the reminders' screen view
    // (the aida page sends none).
    LaunchedEffect(selectedPage) {
        // Receives the effect's own coroutine scope, which is cancelled when the page changes
        // again or the screen leaves composition.
        AnalyticsEventEffect(selectedPage, analyticsViewModel, null).invoke(this, null)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Background comes before statusBarsPadding, so the colour also fills the status bar area.
        Scaffold(
            modifier = Modifier
                .background(HvvTheme.colors.statusBarBackground)
                .statusBarsPadding(),
            topBar = {
                TopBar(
                    pagerState = pagerState,
                    showAida = hasItems,
                    onTabSelected = TabTrackingListener(analyticsViewModel, 0),
                    onBackClick = onBackClick
                )
            },
            content = { contentPadding ->
                NotificationPagerContent(
                    pagerState = pagerState,
                    listState = lazyListState,
                    contentBuilder = onEditLantaTroStationSequence,
                    onPageContentClick = onPageContentClick,
                    onPageRetry = onPageRetry
                )(contentPadding)
            }
        )
        // Visibility and enablement are separate. On page 0 the button is shown but enabled only
        // while the list is at its start. An offset of fullWidth starts or ends the slide one full
        // width off to the right.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 24.dp),
            enter = slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth }),
            exit = slideOutHorizontally(targetOffsetX = { fullWidth -> fullWidth }),
            visible = when (selectedPage) {
                0 -> true
                else -> false
            }
        ) {
            // Passes this AnimatedVisibilityScope on to the button content.
            AddButtonVisibility(
                tabIndex = selectedPage,
                enabled = aidaFabVisible,
                onAddClick = onAddClick,
                analytics = analyticsViewModel,
            )(this)
        }
    }

}

/**
 * Wraps the tab bar in an elevated Surface and gives it a coroutine scope that is cancelled when
 * TopBar leaves composition.
 */
@Composable
fun TopBar(
    pagerState: PagerState,
    showAida: Boolean,
    onTabSelected: (Int) -> Unit,
    onBackClick: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    Surface(elevation = 8.dp) {
        NotificationTopBar(
            onBackClick = onBackClick,
            pagerState = pagerState,
            showAida = showAida,
            scope = coroutineScope,
            onTabSelected = onTabSelected,
        )()
    }
}
