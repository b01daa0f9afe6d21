package app.disturbance2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import layout.plus
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext
import app.common.util.getKeyboardController
import app.parcel.Line
import app.route.compose.AppTheme
import app.route.compose.LocalLoadingHostState
import app.route.compose.LocalSelectionDialogState
import app.route.compose.LocalSnackbarHostState
import app.util.StationSequence
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState

/**
 * Screen that lets the user pick a line for a disturbance alarm. The two navigation targets
 * are chosen after the line's stations load: an empty station sequence goes to
 * navigateToStationSequenceIndistinguishable, a non-empty one to navigateToStationSelection.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectLantaTroLineScreen(
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
    navigateToStationSelection: () -> Unit,
    navigateToStationSequenceIndistinguishable: () -> Unit,
) {
    val context = getContext()
    val keyboardController = getKeyboardController()
    // Both view models come from the same composition-local owner.
    val lineViewModel = hiltViewModel<LantaTroLineSelectionViewModel>()
    val alarmViewModel = hiltViewModel<LantaTroViewModel>()
    // The events are a plain flow, so HiddenState is shown until the first emission arrives.
    val uiState = lineViewModel.lines.collectAsStateWithLifecycle()
    val eventState = lineViewModel.eventFlow.collectAsStateWithLifecycle(HiddenState.INSTANCE)
    val loadingHost = LocalLoadingHostState.current
    val dialogState = LocalSelectionDialogState.current
    val snackbarHostState = LocalSnackbarHostState.current
    // Coming back from the connectivity settings searches again with the current query.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LineSelectionLambda(lineViewModel, 2),
    )
    // Keyed on the current event, so the loading indicator follows every new event.
    LaunchedEffect(eventState.value) {
        lineStateObserverCoroutine(loadingHost, eventState)
    }
    Box(modifier) {
        // The line click hides the keyboard and forwards the line to both view models.
        Scaffold(
            state = uiState.value,
            onBack = navigateUp,
            onLineClick = { line ->
                keyboardController?.hide()
                alarmViewModel.line = line
                lineViewModel.selectLine(line)
            },
            onContentAction = LineSelectionLambda(lineViewModel, 0),
            onQueryChange = LineSelectionLambda(lineViewModel, 1),
        )
        // React to one-off results of the line selection; each effect is keyed on the event
        // itself, so it fires once per distinct event object.
        when (val event = eventState.value) {
            is ErrorState -> LaunchedEffect(event) {
                ShowConnectivitySnackbar(event, context, snackbarHostState, launcher).invoke(this)
            }
            is IndistinguishableResult -> LaunchedEffect(
                event,
                LineSuspendLambda(
                    event, alarmViewModel, navigateToStationSequenceIndistinguishable, navigateToStationSelection, null
                ) as suspend CoroutineScope.() -> Unit,
            )
            is MultipleResult -> LaunchedEffect(event) {
                SaveFavoriteLines(
                    dialogState, event, alarmViewModel, navigateToStationSequenceIndistinguishable, navigateToStationSelection
                ).invoke(this)
            }
            is SingleResult -> LaunchedEffect(
                event,
                SubmitSuspendLambda(
                    event, alarmViewModel, navigateToStationSequenceIndistinguishable, navigateToStationSelection, null
                ) as suspend CoroutineScope.() -> Unit,
            )
            // HiddenState and DismissedState only drive the loading indicator above.
            else -> {}
        }
    }
}

/**
 * Collapsible-header list screen; the list scrolls back to the top and the header expands each
 * time a new state arrives.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    state: DepartureLazyContent,
    onBack: () -> Unit = NoOpAction,
    onLineClick: (Line) -> Unit = ClickIgnoreLambda,
    onContentAction: (Any?) -> Unit = {},
    onQueryChange: (String) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // List and header state start at the first item with the header expanded.
    val listState = rememberLazyListState()
    val headerState = rememberCollapsableHeaderScaffoldAnchorDraggableState(HeaderState.HEADER_EXPANDED)
    LaunchedEffect(
        state,
        ScrollSuspendLambda(coroutineScope, listState, headerState, null) as suspend CoroutineScope.() -> Unit,
    )
    val content = ScaffoldContent(state, onContentAction, onLineClick, 0)
    val header = SearchHeaderContent(0, onBack, onQueryChange)
    CollapsableHeaderScaffold(
        modifier = modifier,
        background = AppTheme.colors.background,
        listState = listState,
        anchoredDraggableState = headerState,
        header = { headerModifier -> header(this, headerModifier) },
        content = { contentModifier, contentListState, padding, headerValues ->
            content(this, contentModifier, contentListState, padding, headerValues)
        },
    )
}

/**
 * Renders the line list. The keyboard is hidden on every recomposition that happens while a
 * scroll is in progress.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: LazyListState,
    padding: PaddingValues,
    list: List<Any>,
    onItemClick: (Line) -> Unit = ClickIgnoreLambda,
) {
    val keyboardController = getKeyboardController()
    if (state.isScrollInProgress && keyboardController != null) {
        keyboardController.hide()
    }
    // 24 dp of extra padding is added to the padding supplied by the scaffold, and items are
    // spaced 10 dp apart. Loading uses the same values, so placeholders line up with the real
    // rows.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = padding + PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = LazyLineListBuilder(list, onItemClick),
    )
}

/** Placeholder list shown while lines load; it has no list state, so its scroll position is not kept. */
@Composable
fun Loading(modifier: Modifier = Modifier, padding: PaddingValues) {
    LazyColumn(
        modifier = modifier,
        contentPadding = padding + PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(6) { ItemSeparatorLambda(this, it) }
    }
}

/**
 * Writes the line and its station sequence to the alarm view model before navigating, so the
 * next screen reads them. An empty station list calls onEmpty and anything else calls onFound.
 * Exactly one callback runs per call.
 */
fun handleSelection(
    viewModel: LantaTroViewModel,
    onEmpty: () -> Unit,
    onFound: () -> Unit,
    line: Line,
    stationSequence: StationSequence,
) {
    viewModel.line = line
    viewModel.updateStationSequence(stationSequence)
    if (stationSequence.stations.isEmpty()) {
        onEmpty()
    } else {
        onFound()
    }
}
