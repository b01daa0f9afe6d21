/*
 * Builds a Compose screen for choosing a contiguous range of stations on a line. The stateful
 * entry point resolves the view models, collects the stored start and end indices and the save
 * state, and passes plain values to the stateless overload. Until both the line and the station
 * sequence exist, it shows a spinner instead. The stateless overload puts a header, a proceed
 * button and StationList into a collapsible-header scaffold, and the same anchored-drag state goes
 * to both the scaffold and the list. StationList holds the selection as a float range and derives
 * integer rows, the highlight position and the highlight height from that range and the list
 * layout; taps go through snapToBound, and each new row range is reported back through its
 * callback.
 */
package lantatro.stationselection

import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import app.alarm3.ArgumentKind
import app.ui.LineEffect as announceLine
import app.ui.event.LantaTroRouteSelectionScreen
import ui.component.CollapsableHeaderScaffold
import ui.component.CollapsableHeaderValues
import ui.component.HeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState
import app.common.util.getContext
import app.route.compose.HvvTheme
import app.route.compose.LocalLoadingHostState
import app.route.compose.LocalSnackbarHostState
import app.parcel.Line
import app.compose.util.pxToDp
import favorites.overview.trackBackClick
import app.util.StationSequence
import app.util.isScrolledToStart

@Composable
fun LantaTroStationsSelectionScreen(
    modifier: Modifier = Modifier,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    onNavigationClick: () -> Unit,
    onContinue: () -> Unit = {},
    onSaved: (Line) -> Unit = {},
) {
    val context = getContext()
    val loadingHostState = LocalLoadingHostState.current
    val snackbarHostState = LocalSnackbarHostState.current
    // The screen view model comes from the explicitly passed owner when there is one, otherwise
    // from the composition-local owner; if neither exists, error throws.
    val viewModel: LantaTroViewModel = viewModelStoreOwner?.let {
        hiltViewModel<LantaTroViewModel>(it)
    } ?: hiltViewModel(
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    )
    // The analytics view model always uses the composition-local owner, even when
    // viewModelStoreOwner was passed, so a missing local owner fails here regardless.
    val analyticsOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel(analyticsOwner)
    val isEditMode = viewModel.launchType == ArgumentKind.EDIT
    val saveState = viewModel.loadState.collectAsStateWithLifecycle()
    val startStationIndex by viewModel.fromStationIndex.collectAsState()
    val endStationIndex by viewModel.toStationIndex.collectAsState()
    val stations = viewModel.stationSequence
    val line = viewModel.line
    // The result callback is empty; the launcher only exists to be handed to SaveErrorEffect, and
    // any activity result is ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }
    // Keyed on Unit, so the screen view is tracked once each time this composable enters
    // composition.
    LaunchedEffect(Unit) { analyticsViewModel.trackScreenView(LantaTroRouteSelectionScreen.INSTANCE) }

    // Runs on entry into composition and again whenever the line changes.
    LaunchedEffect(line) {
        announceLine(context, line)
    }

    // Restarts whenever the collected save state value changes, and the previous run is cancelled.
    LaunchedEffect(saveState.value) {
        SaveErrorEffect(
            loadingHostState,
            viewModel,
            snackbarHostState,
            context,
            launcher,
            onSaved,
            saveState,
        )
    }

    if (stations != null && line != null) {
        // Missing indices default to the whole line; for example, 10 stations with no stored
        // indices give 0..9.
        val startIndex = startStationIndex ?: 0
        val endIndex = endStationIndex ?: stations.stations.lastIndex
        LantaTroStationsSelectionScreen(
            modifier = modifier,
            line = line,
            stations = stations,
            startIndex = startIndex,
            endIndex = endIndex,
            isEditMode = isEditMode,
            onRangeChanged = viewModel::onRangeChanged,
            onProceed = {
                analyticsViewModel.trackStationsSelected(isEditMode)
                if (isEditMode) viewModel.loadStations() else onContinue()
            },
            onNavigationClick = {
                analyticsViewModel.trackBackClick()
                onNavigationClick()
            },
        )
    } else {
        val backgroundColor = HvvTheme.colors.screenBackground
        Scaffold(
            modifier = modifier
                .background(backgroundColor)
                .statusBarsPadding(),
            topBar = {
                StationSelectionTopBar(
                    onNavigationClick = {
                        analyticsViewModel.trackBackClick()
                        onNavigationClick()
                    }
                )
            },
            content = { padding: PaddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        )
    }
}

@Composable
fun LantaTroStationsSelectionScreen(
    modifier: Modifier = Modifier,
    line: Line,
    stations: StationSequence,
    startIndex: Int,
    endIndex: Int,
    isEditMode: Boolean = false,
    onRangeChanged: (Int, Int) -> Unit = { _, _ -> },
    onProceed: () -> Unit = { },
    onNavigationClick: () -> Unit = { },
) {
    // Starts expanded and is passed both to the scaffold and to StationList, so both read the same
    // drag state.
    val headerState = rememberCollapsableHeaderState(
        initialValue = HeaderState.HEADER_EXPANDED
    )

    CollapsableHeaderScaffold(
        modifier = modifier,
        header = {
            StationSelectionHeader(
                line = line,
                stations = stations,
                startIndex = startIndex,
                endIndex = endIndex,
                onNavigationClick = onNavigationClick,
            )
        },
        bottomContent = {
            ProceedButtonContent(saveMode = isEditMode, onClick = onProceed)()
        },
        content = { _, listState: LazyListState, paddingValues: PaddingValues, headerValues: CollapsableHeaderValues ->
            StationList(
                listState = listState,
                draggableState = headerState,
                headerValues = headerValues,
                contentPadding = paddingValues,
                stationSequence = stations,
                firstIndex = startIndex,
                lastIndex = endIndex,
                content = onRangeChanged,
            )
        },
        anchoredDraggableState = headerState
    )
}

@Composable
fun StationList(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    draggableState: AnchoredDraggableState<*>,
    headerValues: CollapsableHeaderValues,
    contentPadding: PaddingValues,
    stationSequence: StationSequence,
    firstIndex: Int,
    lastIndex: Int,
    content: (Int, Int) -> Unit = NoOpAction,
) {
    val view = LocalView.current
    val scrolledToStart = listState.isScrolledToStart()
    val stationList = stationSequence.stations

    // Recomputed only when the stations list instance changes; an empty list gives -1.
    val lastStationIndex by remember(stationList) {
        derivedStateOf { stationSequence.stations.lastIndex }
    }

    // Whether the next selection change moves the start of the range (otherwise the end).
    val moveStart = remember(lastStationIndex) {
        // Starts as true and is reset to true whenever the number of stations changes.
        mutableStateOf(true)
    }

    // Bottom edge of the viewport in pixels, used to place the highlight below the visible area.
    val viewportEnd by remember(listState) {
        derivedStateOf { listState.layoutInfo.viewportEndOffset }
    }

    // Index range of the rows currently laid out; with nothing laid out it is 0..0.
    val visibleItems by remember(listState) {
        derivedStateOf {
            val visible = listState.layoutInfo.visibleItemsInfo
            (visible.firstOrNull()?.index ?: 0)..(visible.lastOrNull()?.index ?: 0)
        }
    }

    // Fixed row height handed to StationBoxContent, while the highlight math below uses the
    // measured itemHeight in pixels.
    val rowHeight = 64.dp

    val sliderRange by remember(lastStationIndex) {
        derivedStateOf { 0f..lastStationIndex.toFloat() }
    }

    // Replaced whenever the slider bounds or the incoming indices change, so an external index
    // update overrides local taps.
    val selectedRange = remember(sliderRange, firstIndex, lastIndex) {
        mutableStateOf(firstIndex.toFloat()..lastIndex.toFloat())
    }

    // Floats are truncated by toInt; for example, 2.0..5.0 becomes rows 2..5.
    val selectedItems by remember(selectedRange.value) {
        derivedStateOf {
            selectedRange.value.start.toInt()..selectedRange.value.endInclusive.toInt()
        }
    }

    // Pixel height of the first visible row, or 0 before layout; the arithmetic below treats every
    // row as having this height.
    val itemHeight by remember(listState) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0 }
    }

    val scrollPosition by remember(listState) {
        derivedStateOf {
            // For example, a first visible row at index 3 with 120px rows and a 40px scroll offset
            // gives 3*120+40 = 400.
            listState.firstVisibleItemIndex * itemHeight + listState.firstVisibleItemScrollOffset
        }
    }

    val listHeight by remember(itemHeight, lastStationIndex) {
        // For example, 120px rows and 10 stations give 1200px.
        derivedStateOf { itemHeight * (lastStationIndex + 1) }
    }

    // With 100px rows and rows 3..5 selected: visible rows 0..2 give viewportEnd; visible rows
    // 4..8 give 300, because 4 <= 6; visible rows 10..15 fall through to 0.
    val highlightOffset = when {
        visibleItems.last < selectedItems.first -> viewportEnd
        visibleItems.first <= selectedItems.last + 1 -> itemHeight * selectedItems.first
        else -> 0
    }

    val animatedOffset by animateIntAsState(highlightOffset)
    // Height equals the selected row count times the row height in dp; rows 3..5 count as 3 rows.
    val animatedHeight by animateDpAsState((pxToDp(itemHeight) * selectedItems.count()).dp)
    // Not keyed, so this flag stays false after the first run, even when selectedRange is later
    // re-created.
    val isFirstRun = remember {
        mutableStateOf(true)
    }

    // IntRange equality compares bounds, so re-creating an equal range (for example after the view
    // model echoes the indices back) does not relaunch this. The first run skips the haptic tick
    // but still reports the initial range.
    LaunchedEffect(selectedItems) {
        if (isFirstRun.value) {
            isFirstRun.value = false
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
        }
        content(selectedItems.first, selectedItems.last)
    }

    // BoxWithConstraints exposes maxHeight, which is passed down to the content.
    BoxWithConstraints(
        modifier = modifier,
    ) {
        StationBoxContent(
            scrollPosition = scrollPosition,
            highlightOffset = animatedOffset,
            rowHeight = rowHeight,
            paddingValues = contentPadding,
            listState = listState,
            selectedRange = selectedRange.value,
            highlightHeight = animatedHeight,
            stations = stationSequence,
            selectedItems = selectedItems,
            sliderRange = sliderRange,
            lastStationIndex = lastStationIndex,
            listHeight = listHeight,
            draggableState = draggableState,
            headerValues = headerValues,
            scrolledToStart = scrolledToStart,
            maxHeight = maxHeight,
            onStationClick = { index -> snapToBound(selectedRange, moveStart, index) },
        )
    }
}

/**
 * Moves one end of the selected range to the tapped index and updates moveStart for the next tap.
 * A tap at or before the start, or at or after the end, always extends or sets that end. A tap
 * inside the range trims the start or the end, depending on moveStart.
 */
internal fun snapToBound(
    selectedRange: MutableState<ClosedFloatingPointRange<Float>>,
    moveStart: MutableState<Boolean>,
    index: Int,
) {
    // The length before the mutation is needed to detect whether this tap shrank the range.
    val previousLength = selectedRange.value.endInclusive - selectedRange.value.start
    val current = selectedRange.value
    val movingStart = moveStart.value
    val movingEnd = !moveStart.value
    val target = index.toFloat()
    // Range 2..6: tap 1 gives 1..6, tap 8 gives 2..8, and tap 4 gives 4..6 when moving the start
    // or 2..4 when moving the end. A tap equal to the start matches the first branch and leaves
    // the range unchanged.
    selectedRange.value = when {
        target <= current.start -> {
            target..current.endInclusive
        }

        target >= current.endInclusive -> {
            current.start..target
        }

        movingStart -> {
            target..current.endInclusive
        }

        movingEnd -> {
            current.start..target
        }

        target - current.start <= current.endInclusive - target -> {
            target..current.endInclusive
        }

        else -> {
            current.start..target
        }
    }
    // moveStart becomes false only when this tap shrank the range while moving the start; every
    // other tap sets it to true. So from 2..6, an inside tap at 4 gives 4..6 and moves the end
    // next, a following inside tap at 5 gives 4..5 and moves the start again, and any extending
    // tap makes the start the next end to move.
    moveStart.value = !(previousLength > selectedRange.value.endInclusive - selectedRange.value.start && moveStart.value)
}
