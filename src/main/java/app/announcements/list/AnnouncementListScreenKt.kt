/*
 * Builds the announcement list screen in three layers. A stateful entry point gets its view models
 * through Hilt, loads the argument's lines and announcements, and hands each new result to an
 * error collector. A stateless screen places a header above the list inside a Scaffold. Content
 * wraps the list items in a LazyColumn. Most callbacks are wrapped by the to...Action extensions
 * with the analytics view model, but item clicks go back to the view model's update. A single list
 * state drives both the header padding animation and the LazyColumn.
 */
package app.announcements.list

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.announcement.toAnnouncementAction
import app.announcement.toTrainLineDetailAction
import app.announcement.toVariantAction
import app.announcement.toVariantInfoAction
import app.common.util.getContext
import app.route.compose.CompositionLocals
import app.route.compose.LocalLoadingHostState
import app.route.compose.LocalSnackbarHostState
import app.route.compose.HvvTheme
import app.route.compose.LocalSelectionDialogState
import app.util.isScrolledToStart
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel
import de.zenbetro.info.navigation.argument.AnnouncementListArgument
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import app.parcel.Line
import app.util.StationSequence
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString

@Composable
fun AnnouncementListScreen(
    modifier: Modifier = Modifier,
    argument: AnnouncementListArgument,
    navigateToLantaTroStationSelection: (Line, StationSequence) -> Unit,
    onBackClick: () -> Unit = {},
    onItemClick: (AnnouncementInfo) -> Unit = {},
    onDetailClick: (Line) -> Unit = {},
    onItemSelect: (Line) -> Unit = {}
) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val viewModel: AnnouncementListViewModel = hiltViewModel()
    val loadingHostState = LocalLoadingHostState.current
    val snackbarHostState = LocalSnackbarHostState.current
    val selectionDialogState = LocalSelectionDialogState.current
    // The initial value is EmptyResult: results come only from a line's station sequence load, so
    // the loading indicator shows once that load emits LoadingResult, not when the screen opens.
    val errorState = viewModel.results.collectAsStateWithLifecycle(EmptyResult.INSTANCE)
    val resultList = viewModel.state.collectAsStateWithLifecycle()
    val context = getContext()
    // Keyed on argument, so load runs again whenever a different argument arrives. The empty
    // onDispose means nothing is undone when the key changes or the screen leaves.
    DisposableEffect(argument) {
        viewModel.load(
            argument.lines,
            argument.announcements,
        )
        onDispose { }
    }
    // Keyed on the current result value: each new value cancels the previous coroutine and invokes
    // a new collector with this coroutine scope. Repeating an equal value does not restart it.
    LaunchedEffect(errorState.value) {
        AnnouncementErrorCollector(
            context,
            snackbarHostState,
            navigateToLantaTroStationSelection,
            selectionDialogState,
            loadingHostState,
            errorState,
        )(this)
    }
    // Receives the state value on every recomposition of this screen.
    TrackAnnouncementList(resultList.value)
    // Item clicks are not forwarded to a caller callback; they go to viewModel.update. The outer
    // onItemClick parameter feeds the info action instead.
    AnnouncementListScreen(
        modifier = modifier,
        announcements = resultList.value,
        showLines = argument.showLinesForLantaTro,
        onBackClick = onBackClick.toVariantAction(analyticsViewModel),
        onInfoClick = onItemClick.toAnnouncementAction(analyticsViewModel),
        onItemClick = { place ->
            viewModel.update(place)
        },
        onDetailClick = onDetailClick.toTrainLineDetailAction(analyticsViewModel),
        onItemSelect = onItemSelect.toVariantInfoAction(analyticsViewModel),
    )
}

@Composable
fun AnnouncementListScreen(
    modifier: Modifier = Modifier,
    announcements: AnnouncementsState,
    showLines: Boolean = true,
    onBackClick: () -> Unit = {},
    onInfoClick: (AnnouncementInfo, Int) -> Unit = { _, _ -> },
    onItemClick: (Line) -> Unit = {},
    onDetailClick: (Line) -> Unit = {},
    onItemSelect: (Line) -> Unit = {},
) {
    // Created here rather than using Content's default, so the header padding and the list read
    // the same scroll position.
    val listState = rememberLazyListState()
    // Animates the header padding: 0 dp while the list sits at its start, 8 dp once it has
    // scrolled. For example, scrolling off the first item moves the target from 0 to 8.
    val paddingState = animateDpAsState(
        targetValue = if (listState.isScrolledToStart().value) {
            0.dp
        } else {
            8.dp
        },
    )
    // The theme background is drawn before statusBarsPadding, so it also fills the area behind the
    // status bar.
    Scaffold(
        modifier = modifier
            .background(color = HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = {
            HeaderContent(
                onBackClick = onBackClick,
                paddingState = paddingState,
                caseIndex = 0,
            )()
        },
        content = {
            Content(
                announcements = announcements,
                listState = listState,
                hasHeader = showLines,
                onInfoClick = onInfoClick,
                onItemClick = onItemClick,
                onDetailClick = onDetailClick,
                onItemSelect = onItemSelect,
            )
        },
    )
}

@Composable
fun Content(
    modifier: Modifier = Modifier,
    announcements: AnnouncementsState,
    listState: LazyListState = rememberLazyListState(),
    hasHeader: Boolean = true,
    onInfoClick: (AnnouncementInfo, Int) -> Unit = { _, _ -> },
    onItemClick: (Line) -> Unit,
    onDetailClick: (Line) -> Unit,
    onItemSelect: (Line) -> Unit,
) {
    // 24 dp of padding before the first item and after the last one, inside the scrollable area.
    val contentPadding = PaddingValues(
        vertical = 24.dp,
    )
    // Remembering the builder lambda, keyed on every input, gives the LazyColumn the same content
    // instance across recompositions. A new instance is built only when one of these inputs
    // changes, including callback instances from the caller.
    val content: LazyListScope.() -> Unit = remember(
        announcements,
        hasHeader,
        onItemClick,
        onDetailClick,
        onItemSelect,
        onInfoClick,
    ) {
        {
            lazyColumnContent(
                announcements = announcements,
                hasHeader = hasHeader,
                onItemClick = onItemClick,
                onDetailClick = onDetailClick,
                onItemSelect = onItemSelect,
                onInfoClick = onInfoClick,
            )
        }
    }
    // The caller's modifier is applied to the LazyColumn itself, not to an outer container.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        content = content,
    )
}
