/*
 * Builds the all-announcements tab as a pull-to-refresh lazy list. AnnouncementsOverviewAllTab
 * gets its view models from Hilt, starts loading, collects the announcement state and last-update
 * time, and keeps the search field locally. It passes all of these to
 * AnnouncementsOverviewAllContent, which stays stateless towards the view model. The content
 * composable remembers the previous state and a local refreshing flag, and shows an error snackbar
 * when a refresh fails while data is present. addAnnouncementItems emits rows in this order:
 * search input, optional line item, current-route announcements, then one group per service
 * category in a fixed order.
 */
package announcements.overview

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.ui.event.AnnouncementSelectedEvent
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.parcel.Line
import app.pullrefresh.PullRefreshHeader
import app.route.compose.HvvTheme
import app.route.compose.LocalSnackbarHostState
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import ui.component.AnnouncementMessage
import announcement.AknService
import announcement.BusService
import announcement.FerryService
import announcement.GeneralCategory
import announcement.RegionalTrainService
import announcement.SBahnService
import announcement.ServiceType
import announcement.UBahnService
import kotlinx.coroutines.launch
import java.time.LocalDateTime

@Composable
fun AnnouncementsOverviewAllTab(
    listState: LazyListState = rememberLazyListState(),
    onAnnouncementClick: (AnnouncementInfo) -> Unit,
) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()

    val viewModel: AnnouncementsOverviewAllViewModel = hiltViewModel()

    // Keyed on Unit, so loading runs once when the tab enters composition, not on every
    // recomposition; it runs again only if the tab leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadOverview()
    }
    val announcements by viewModel.state.collectAsStateWithLifecycle()
    val now by viewModel.lastUpdated.collectAsStateWithLifecycle()
    // The TextFieldValue is held locally so cursor and selection survive typing. It is seeded from
    // the view model only once, so later changes to the view model's text are not copied back
    // here.
    val searchText = remember {
        mutableStateOf(TextFieldValue(viewModel.searchText.value))
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Called on every recomposition with the current state and the plain search text.
    TrackAnnouncementsSearch(announcements, searchText.value.text)
    AnnouncementsOverviewAllContent(
        announcementsState = announcements,
        now = now,
        searchValue = searchText.value,
        listState = listState,
        onItemClick = { announcement, index ->
            analyticsViewModel.trackEvent(AnnouncementSelectedEvent(index, announcement.isRead))
            onAnnouncementClick(announcement)
        },
        onRefresh = {
            keyboardController?.hide()
            viewModel.update()
        },
        onPermissionGranted = {
            viewModel.update()
        },
        onValueChange = {
            searchText.value = it
            viewModel.setSearchText(it.text)
        },
    )
}

@Composable
fun AnnouncementsOverviewAllContent(
    announcementsState: AnnouncementsStateType,
    now: LocalDateTime? = null,
    searchValue: TextFieldValue = TextFieldValue(""),
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (AnnouncementInfo, Int) -> Unit = { _, _ -> },
    onRefresh: () -> Unit = {},
    onPermissionGranted: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit = {},
    onDismiss: () -> Unit = { },
) {
    // Holds the state from the previous successful composition, because the SideEffect at the end
    // overwrites it only after composition. During composition it therefore lags one step behind
    // announcementsState and serves as previousUiState.
    var announcementsHolder by remember {
        mutableStateOf(announcementsState)
    }
    // Set to true only when a pull starts; it is set back only through the restoreScrollPosition
    // callback given to the list content.
    var refreshing by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val context = LocalContext.current
    // The result code is ignored, so onPermissionGranted runs whenever the launched activity
    // returns.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        onPermissionGranted()
    }

    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the first visible index.
    val shouldToggleKeyboard by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The keyboard is hidden only while the user is actively scrolling past the first item, which
    // is the search field.
    if (shouldToggleKeyboard && listState.isScrollInProgress) {
        val keyboardController = LocalSoftwareKeyboardController.current
        keyboardController?.hide()
    }

    // The snackbar appears only for a failed pull refresh that still has data. Keying on the state
    // shows it once per new failure rather than on every recomposition. A snackbar host state must
    // be provided as a composition local, because the !! throws on null.
    if (announcementsState is FailedWithData && refreshing) {
        LaunchedEffect(key1 = announcementsState) {
            scope.launch {
                ErrorSnackbarEffect(
                    uiState = announcementsState,
                    context = context,
                    snackbarHostState = snackbarHostState!!,
                    launcher = launcher,
                )
            }
        }
    }

    // onRefresh is called before the flag is set, so the caller's update starts first and the
    // indicator then shows.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            onRefresh()
            refreshing = true
        }
    )

    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier
                .fillMaxSize()
                .pullRefresh(
                    state = pullRefreshState,
                    enabled = announcementsState is AnnouncementsDataState,
                ),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The builder returns a function, which is applied to this LazyListScope by the
            // trailing (this).
            announcementsAllTabContent(
                uiState = announcementsState,
                searchText = searchValue,
                onRetryClick = onRefresh,
                onAnnouncementClick = onItemClick,
                onSearchTextChange = onValueChange,
                onClearSearchClick = onRefresh,
                previousUiState = announcementsHolder,
                restoreScrollPosition = { refreshing = it },
            )(this)
        }
        // Drawn after the list inside the Box, so the header is layered over it and shows the last
        // update time.
        PullRefreshHeader(
            pullRefreshState = pullRefreshState,
            refreshing = refreshing,
            now = now,
        )
    }
    SideEffect {
        announcementsHolder = announcementsState
    }
}

@Composable
fun CategoryHeadline(header: String) {
    // Limited to one line with an ellipsis, so long category names never wrap.
    Text(
        text = header,
        style = HvvTheme.typographies.subline3,
        modifier = Modifier.padding(start = 16.dp, top = 30.dp, end = 16.dp),
        color = HvvTheme.colors.categoryHeadline,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun NormalServiceInOperation(modifier: Modifier = Modifier, errorUi: AnnouncementList<*>) {
    // The given list is passed to the message as its line argument.
    AnnouncementMessage(
        modifier = modifier,
        textRes = R.string.announcements_all_lines_no_announcements_title,
        detailRes = R.string.announcements_all_lines_no_announcements_message,
        line = errorUi,
    )
}

fun LazyListScope.addAnnouncementItems(
    announcementsMap: Map<ServiceType, List<AnnouncementInfo>>,
    sStubAnnouncementsMap: Map<ServiceType, List<AnnouncementInfo>>,
    sStubScheduleAnnouncementsMap: Map<ServiceType, List<AnnouncementInfo>> = emptyMap(),
    currentRouteAnnouncements: List<AnnouncementInfo> = emptyList(),
    now: LocalDateTime?,
    searchText: TextFieldValue,
    line: Line? = null,
    onDismiss: (AnnouncementInfo, Int) -> Unit = { _, _ -> },
    onValueChange: (TextFieldValue) -> Unit,
    onPermissionGranted: () -> Unit,
) {
    // The fixed key keeps the search field's item identity, and with it focus, when rows around it
    // change. Submitting the search calls onPermissionGranted.
    item ("searchInput") {
        with(SearchInputItem(
            value = searchText,
            onValueChange = onValueChange,
            onSearch = onPermissionGranted,
        )) { invoke() }
    }

    // The line item appears only when a line is given.
    line?.let {
        item {
            AnnouncementsPaddedItem(line)(this)
        }
    }

    if (currentRouteAnnouncements.isNotEmpty()) {
        item {
            CategoryHeadline(header = stringResource(id = R.string.announcements_current_line_header))
        }
        // A null now falls back to the clock at the moment each item is composed.
        items(currentRouteAnnouncements.size) { index ->
            AnnouncementItemsRenderer(
                currentRouteAnnouncements,
                now ?: LocalDateTime.now(),
                onDismiss as (Any, Int) -> Unit, emptyList(), 0,
            )(this, index)
        }
    }

    // Categories are shown in the order listed here.
    val categories = listOf(
        UBahnService.INSTANCE,
        SBahnService.INSTANCE,
        AknService.INSTANCE,
        RegionalTrainService.INSTANCE,
        BusService.INSTANCE,
        FerryService.INSTANCE,
        GeneralCategory.INSTANCE,
    )

    // A category is skipped, headline included, when all three of its maps are empty or lack the
    // key. For example, a category with only two sStub entries gets a headline followed by those
    // two rows.
    for (category in categories) {
        val regularAnnouncements = announcementsMap[category].orEmpty()
        val sStubAnnouncements = sStubAnnouncementsMap[category].orEmpty()
        val sStubScheduleAnnouncements = sStubScheduleAnnouncementsMap[category].orEmpty()

        if (sStubAnnouncements.isEmpty() && regularAnnouncements.isEmpty() && sStubScheduleAnnouncements.isEmpty()) {
            continue
        }

        item { CategoryHeadline(header = stringResource(category.nameResId)) }
        // Schedule announcements are grouped into one list item, while regular and sStub
        // announcements get one item each.
        if (sStubScheduleAnnouncements.isNotEmpty()) {
            item { AnnouncementListItem(sStubScheduleAnnouncements)(this) }
        }
        items(regularAnnouncements.size) { index ->
            AnnouncementItemsRenderer(
                regularAnnouncements,
                now ?: LocalDateTime.now(),
                onDismiss as (Any, Int) -> Unit, emptyList(), 0,
            )(this, index)
        }
        // Unlike the other calls, sStub rows receive the category's regular announcements and the
        // value 1, where the others receive an empty list and 0.
        items(sStubAnnouncements.size) { index ->
            AnnouncementItemsRenderer(
                sStubAnnouncements,
                now ?: LocalDateTime.now(),
                onDismiss as (Any, Int) -> Unit, regularAnnouncements, 1,
            )(this, index)
        }
    }
}
