package ui.component

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import app.scroll.rememberCollapsableHeaderNestedScrollConnection
import app.route.compose.AppTheme

@Composable
fun CollapsableHeaderScaffold(
    modifier: Modifier = Modifier,
    background: Color = AppTheme.colors.background,
    listState: LazyListState = rememberLazyListState(),
    expanded: Boolean = false,
    listShowsExpanded: Any? = 0,
    itemIndex: Int = 0,
    anchoredDraggableState: AnchoredDraggableState<HeaderState> = rememberCollapsableHeaderScaffoldAnchorDraggableState(
        initialValue = HeaderState.HEADER_EXPANDED
    ),
    draggable: Boolean = true,
    scrollable: Boolean = true,
    header: @Composable CollapsableHeaderScope.(Modifier) -> Unit,
    bottomContent: @Composable () -> Unit = {},
    content: @Composable BoxScope.(Modifier, LazyListState, PaddingValues, CollapsableHeaderValues) -> Unit,
) {
    val context = LocalContext.current
    val nestedScrollConnection = rememberCollapsableHeaderNestedScrollConnection(
        anchoredDraggableState,
        listState
    )
    // Filled in by the measure policy and read by the auto-collapse effect
    val collapseThreshold = remember { Ref.IntRef() }
    // Both anchors start as NaN and are reset whenever listShowsExpanded changes, so the anchors
    // are rebuilt from fresh measurements for each new list.
    val firstAnchorPx = remember(listShowsExpanded) { mutableFloatStateOf(Float.NaN) }
    val secondAnchorPx = remember(listShowsExpanded) { mutableFloatStateOf(Float.NaN) }
    val offset: Float = anchoredDraggableState.offset
    // Progress is the header's expand fraction: the live header's starts at 0 until the measure
    // policy writes it, the states the collapsed and expanded heights are measured with hold 0 and
    // 1; the expanded state is the only one built with false.
    val headerProgressState = remember {
        MotionProgressState(true).apply {
            progressState.floatValue = 0f
        }
    }
    val collapsedProgressState = remember {
        MotionProgressState(true).apply {
            progressState.floatValue = 0f
        }
    }
    val expandedProgressState = remember {
        MotionProgressState(false).apply {
            progressState.floatValue = 1f
        }
    }

    SubcomposeLayout(
        modifier = modifier
            .semantics { }
            .fillMaxSize()
            .imePadding()
            .background(background),
        measurePolicy = CollapsingHeaderLayout(
            expanded = expanded,
            // the header's height now: the draggable's offset between the two anchors
            collapseThreshold = offset,
            expandState = headerProgressState,
            context = context,
            heightRef = collapseThreshold,
            collapsedHeight = secondAnchorPx,
            headerContent = header,
            expandedState = collapsedProgressState,
            scaledExpandedHeight = firstAnchorPx,
            expandedProgress = expandedProgressState,
            bottomContent = bottomContent,
            isScrollable = scrollable,
            anchoredState = anchoredDraggableState,
            nestedScrollEnabled = draggable,
            nestedScroll = nestedScrollConnection,
            contentFn = content,
            containerColor = background,
            listState = listState,
        )
    )

    // Keyed on both anchor values, so the anchors are replaced only after the measure policy
    // writes new positions; until then they hold NaN. The header keeps its state when its heights
    // are measured anew (a new list): it moves to its anchor's new place, not to the nearest one.
    LaunchedEffect(firstAnchorPx.floatValue, secondAnchorPx.floatValue) {
        anchoredDraggableState.updateAnchors(
            DraggableAnchors {
                HeaderState.HEADER_EXPANDED at firstAnchorPx.floatValue
                HeaderState.HEADER_COLLAPSED at secondAnchorPx.floatValue
            },
            anchoredDraggableState.targetValue,
        )
    }
    // Starts once and is never restarted; the job reads the body height that the measure policy
    // wrote into collapseThreshold.
    LaunchedEffect(key1 = Unit) {
        autoCollapseScrollJob(
            itemIndex = itemIndex,
            listState = listState,
            headerPixel = collapseThreshold,
            draggableState = anchoredDraggableState
        )
    }
}

// Whether the header currently rests at the collapsed anchor
val AnchoredDraggableState<HeaderState>.isTransitionComplete: Boolean
    inline get() = when (this.currentValue) {
        HeaderState.HEADER_COLLAPSED -> when (this.targetValue) {
            HeaderState.HEADER_COLLAPSED -> this.progress == 1f
            HeaderState.HEADER_EXPANDED -> this.progress == 0f
        }

        HeaderState.HEADER_EXPANDED -> when (this.targetValue) {
            // Resting at the expanded anchor never counts as complete.
            HeaderState.HEADER_EXPANDED -> false
            HeaderState.HEADER_COLLAPSED -> this.progress == 1f
        }
    }

@Composable
fun rememberCollapsableHeaderScaffoldAnchorDraggableState(initialValue: HeaderState): AnchoredDraggableState<HeaderState> {
    val density = LocalDensity.current
    // A fresh SpringSpec is built on each recomposition, while the state itself is created once by
    // rememberSaveable.
    val animationSpec = SpringSpec<Float>()
    // Whatever the drag distance, the header settles to the next anchor once it has moved 56 dp
    // past the current one. For example, at density 2 that is 112 px.
    val positionalThreshold = remember(density) {
        { _: Float -> with(density) { 56.dp.toPx() } }
    }
    // A fling faster than 125 dp per second settles in its direction even below the positional
    // threshold.
    val velocityThreshold = remember(density) {
        { with(density) { 125.dp.toPx() } }
    }
    // Every change of anchor is accepted.
    val confirmValueChange = { _: HeaderState -> true }
    // The saver holds the current HeaderState, so the header keeps its expanded or collapsed state
    // across configuration changes and process restore.
    return rememberSaveable(
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = confirmValueChange,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold
        ),
    ) {
        AnchoredDraggableState(
            initialValue,
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = confirmValueChange,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
        )
    }
}
