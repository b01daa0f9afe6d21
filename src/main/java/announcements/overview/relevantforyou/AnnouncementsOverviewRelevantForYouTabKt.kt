/*
 * Shows a tab of line announcements. The entry composable gets two view models from Hilt, starts
 * one load, collects the view model's flows and passes them to FavoriteLinesContent.
 * FavoriteLinesContent picks a screen for each state type: full or partial results and an empty
 * state that still has favourite lines all become the same lazy list with a footnote, and the
 * error states become fullscreen errors whose button calls refresh. Pull-to-refresh works only
 * while the state is AnnouncementsContent. A partial success that arrives during a refresh also
 * shows a snackbar, and for offline errors it offers the app settings and retries when the user
 * comes back.
 */
package announcements.overview.relevantforyou

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext
import app.helpers.intentOpenSettingsAppDetails
import app.pullrefresh.PullRefreshHeader
import app.route.compose.HvvTheme
import app.route.compose.LocalSnackbarHostState
import ui.component.LazyColumnWithFooter
import app.error.AnnouncementsGeneralError
import app.ui.event.AnnouncementSelectedEvent
import app.error.AnnouncementsServerError
import app.error.ErrorIllustrationOne
import ui.fullscreen.FullscreenError
import ui.fullscreen.FullscreenLoading
import errors.OfflineError
import strings.resourceString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

@Composable
fun AnnouncementsOverviewFavoriteLinesTab(listState: LazyListState = rememberLazyListState(), onAnnouncementClick: (AnnouncementInfo) -> Unit) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val viewModel: AnnouncementsOverviewRelevantForYouViewModel = hiltViewModel()
    // LaunchedEffect(Unit) runs once each time this composable enters the composition, so
    // recomposition does not call loadAnnouncements again; leaving the composition and coming back
    // starts a new load.
    LaunchedEffect(Unit) {
        viewModel.loadAnnouncements()
    }
    // The OtherState initial value makes FavoriteLinesContent show FullscreenLoading until the
    // flow emits its first state.
    val announcementsState by viewModel.resultsFlow.collectAsStateWithLifecycle(initialValue = OtherState)
    // This time only feeds the pull-refresh header; the list rows use the now value carried by
    // each state.
    val now by viewModel.lastResultFlow.collectAsStateWithLifecycle()
    TrackAnnouncementsOverviewScreen(announcementsState)
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    // A row click first tracks an event with the row index and the announcement's read flag, then
    // forwards the click. Pull-to-refresh and the error retry both call viewModel.refresh.
    FavoriteLinesContent(
        announcementsState = announcementsState,
        now = now,
        isRefreshing = isRefreshing,
        listState = listState,
        content = { announcement, index ->
            analyticsViewModel.trackEvent(AnnouncementSelectedEvent(index, announcement.isRead))
            onAnnouncementClick(announcement)
        },
        onRefresh = { viewModel.refresh() },
        onRetry = { viewModel.refresh() }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FavoriteLinesContent(announcementsState: AnnouncementsState, now: LocalDateTime? = null, isRefreshing: Boolean = false, listState: LazyListState = rememberLazyListState(), content: (AnnouncementInfo, Int) -> Unit = { _, _ -> }, onRefresh: () -> Unit = {}, onRetry: () -> Unit = {}) {
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { onRefresh() })
    Box(Modifier.fillMaxSize()) {
        // The second argument enables the gesture only for AnnouncementsContent states; for any
        // other state, only the retry buttons can reload.
        Box(Modifier.pullRefresh(pullRefreshState, announcementsState is AnnouncementsContent)) {
            // Kotlin tests when branches in order, so a state that matches several of these types
            // takes the first branch that matches.
            when (announcementsState) {
                is OtherState -> FullscreenLoading()

                is ResultState -> AnnouncementsError(resultState = announcementsState, isRefreshing = isRefreshing, listState = listState, onRetry = onRetry, content = content)

                is SuccessState -> Announcements(
                    currentAnnouncements = announcementsState.currentAnnouncements,
                    upcomingAnnouncements = announcementsState.upcomingAnnouncements,
                    favoriteLinesWithoutAnnouncements = announcementsState.favoriteLinesWithoutAnnouncements,
                    now = announcementsState.now,
                    listState = listState,
                    content = content
                )

                is EmptyState -> if (announcementsState.favoriteLinesWithoutAnnouncements.isEmpty()) NoFavoriteLines()
                else Announcements(
                    currentAnnouncements = emptyList(),
                    upcomingAnnouncements = emptyList(),
                    favoriteLinesWithoutAnnouncements = announcementsState.favoriteLinesWithoutAnnouncements as List<FavoriteLine>,
                    now = announcementsState.now,
                    listState = listState,
                    content = content
                )

                else -> Unit
            }
        }
        // The header comes after the inner Box, so it is drawn above the content instead of inside
        // the area that handles the gesture.
        PullRefreshHeader(pullRefreshState = pullRefreshState, refreshing = isRefreshing, now = now)
    }
}

/**
 * AnnouncementsLazyListBuilder turns the three lists and the time into list items, and content
 * receives the clicked announcement with its index. Items are 10dp apart with 24dp of padding
 * above and below, and the Footnote goes at the end.
 */
@Composable
private fun Announcements(currentAnnouncements: List<AnnouncementInfo>, upcomingAnnouncements: List<AnnouncementInfo>, favoriteLinesWithoutAnnouncements: List<FavoriteLine>, now: LocalDateTime, listState: LazyListState, content: (AnnouncementInfo, Int) -> Unit) {
    LazyColumnWithFooter(
        listState = listState,
        contentPadding = PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = AnnouncementsLazyListBuilder(
            currentAnnouncements, upcomingAnnouncements, favoriteLinesWithoutAnnouncements, now, content
        ),
        footer = { Footnote() }
    )
}

@Composable
private fun NoFavoriteLines() {
    // The vertical scroll lets the fixed 177x100dp image and the three texts be reached on screens
    // too short to show them all.
    val scrollState = rememberScrollState()
    Column(Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .padding(all = 24.dp), Arrangement.Top, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.ic_relevant_for_you_empty), null, Modifier.size(177.dp, 100.dp))
        Text(stringResource(R.string.announcements_no_relevant_to_you_topline), Modifier.padding(top = 32.dp), HvvTheme.colors.text, textAlign = TextAlign.Center, style = HvvTheme.typographies.headline3)
        Text(stringResource(R.string.announcements_no_relevant_to_you_title), Modifier.padding(top = 16.dp), HvvTheme.colors.text, textAlign = TextAlign.Center, style = HvvTheme.typographies.headline4)
        Text(stringResource(R.string.announcements_no_relevant_to_you_message), Modifier.padding(top = 40.dp), HvvTheme.colors.text, textAlign = TextAlign.Center, style = HvvTheme.typographies.copy1)
    }
}

@Composable
fun Footnote(modifier: Modifier = Modifier) {
    // Shows a 16dp warning icon with the disclaimer text 8dp to its right, aligned to the top so a
    // long, wrapping text stays next to the icon.
    Row(modifier, Arrangement.Start, Alignment.Top) {
        Image(
            painterResource(R.drawable.ic_warning_indicator), null, Modifier.size(16.dp)
        )
        Text(stringResource(R.string.announcements_favorite_relevant_disclaimer_message), Modifier.padding(start = 8.dp), HvvTheme.colors.text, style = HvvTheme.typographies.info)
    }
}

/**
 * Handles the ResultState subtypes. Partial success keeps the loaded data on screen, and the other
 * cases replace it with a fullscreen screen.
 */
@Composable
private fun AnnouncementsError(resultState: ResultState, isRefreshing: Boolean, listState: LazyListState, onRetry: () -> Unit, content: (AnnouncementInfo, Int) -> Unit) {
    val context = getContext()
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // The result of the settings activity is ignored: coming back from it calls onRetry whatever
    // the result code.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRetry() }
    when (resultState) {
        is PartialSuccessState -> {
            // The snackbar only appears while a refresh is running. The effect is keyed on
            // resultState, so it runs again for a state that is not equal to the previous one, but
            // not when the same state recomposes.
            if (isRefreshing) LaunchedEffect(resultState) {
                // The snackbar runs in the scope remembered by this composable, not in the
                // effect's own scope. Because of this, it is not cancelled when isRefreshing turns
                // false and the effect leaves the composition.
                coroutineScope.launch {
                    // The Material snackbar host shows one snackbar at a time and queues the
                    // others, so the current one is closed first to let the new message show at
                    // once.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    // When the state has no action, actionLabel is null and the snackbar has no
                    // button. Otherwise the label is shown upper-cased.
                    // Offline errors name the missing connection and offer the settings; any other
                    // error gets the generic message without an action.
                    val offline = resultState.throwable is OfflineError
                    val message = resourceString(if (offline) R.string.announcements_error_no_internet else R.string.announcements_error_generic, context)
                    val action = if (offline) resourceString(R.string.error_no_internet_connection_action, context) else null
                    // showSnackbar suspends until the snackbar times out, is dismissed or its
                    // action is tapped. Only a tap on the action returns ActionPerformed.
                    val result = snackbarHostState.showSnackbar(message = message, actionLabel = action?.uppercase())
                    if (result == SnackbarResult.ActionPerformed) {
                        launcher.launch(intentOpenSettingsAppDetails(context))
                    }
                }
            }
            // The partial lists are still shown, with the snackbar above them, instead of a
            // fullscreen error.
            Announcements(
                currentAnnouncements = resultState.currentAnnouncements,
                upcomingAnnouncements = resultState.upcomingAnnouncements,
                favoriteLinesWithoutAnnouncements = resultState.favoriteLinesWithoutAnnouncements,
                now = resultState.now,
                listState = listState,
                content = content
            )
        }

        is GeneralErrorState -> FullscreenError(error = AnnouncementsGeneralError, onError = {
            onRetry()
        })

        is FavoriteLinesErrorState -> NoFavoriteLines()

        is LoadingState -> FullscreenError(error = ErrorIllustrationOne, onError = {
            onRetry()
        })

        is IdleState -> FullscreenError(error = AnnouncementsServerError, onError = {
            onRetry()
        })

        else -> Unit
    }
}
