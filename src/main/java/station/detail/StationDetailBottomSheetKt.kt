/*
 * Builds the Compose UI of a station detail sheet from a DeparturesState. StationDetailBottomSheet
 * only wraps StationDetailSheetLambda in a BoxWithConstraints and passes its state and callbacks
 * through. Header reads the announcements and lines out of a success state and builds two
 * constraint sets from them for a collapsible motion layout. Announcements and LineFilters draw
 * horizontal, snapping rows. The same DeparturesState choice that sets the header's line-section
 * margin also decides whether LineFilters shows a skeleton, chips or nothing.
 */
package station.detail

import app.parcel.Line
import app.error.ErrorState
import departures.Departure
import app.compose.util.spToDp
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import app.compose.util.ModifierUtils
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import app.route.compose.HvvTheme
import app.route.detail.BackgroundModifierApplier
import app.route.detail.RouteSemanticsLambda
import app.alarm.timeselection.ErrorProperties
import app.ui.MultiLambda
import androidx.constraintlayout.compose.ConstraintSetScope
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import ui.FilterSet
import ui.component.CollapsableHeaderMotionLayout
import ui.component.ExpandableSheetState
import ui.component.HeaderState
import ui.component.MotionProgressState
import ui.component.Skeleton
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState

/**
 * Entry point for the sheet. When no drag state is passed in, the default one starts at
 * HEADER_EXPANDED.
 */
@Composable
fun StationDetailBottomSheet(
    modifier: Modifier = Modifier,
    place: Place,
    state: DeparturesState,
    refreshState: AddressSearchResults,
    dragState: AnchoredDraggableState<ui.component.HeaderState> = rememberCollapsableHeaderState(HeaderState.HEADER_EXPANDED),
    bottomSheetState: ExpandableSheetState,
    listState: LazyListState = rememberLazyListState(),
    peekHeight: Float = 0f,
    onAnnouncementClick: (LineId, AnnouncementInfo) -> Unit = { _, _ -> },
    onListsClick: (List<Line>, Boolean) -> Unit = { _, _ -> },
    onServiceClick: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit = { _, _, _ -> },
    onItemClick: (Departure) -> Unit = NoOpItemAction,
    onStopClick: (ErrorState) -> Unit = NoOpEventAction,
    onFlagClick: (Line, Boolean) -> Unit = IgnoreStationToggle,
    onBack: () -> Unit = DefaultUnitLambda
) {
    // With propagateMinConstraints false, the incoming minimum size is not forced onto the sheet
    // content, so the content can measure smaller than the parent's minimum.
    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = false
    ) {
        // listState is handed over under the name sheet. Every callback is forwarded unchanged, so
        // callers' defaults apply further down.
        StationDetailSheetLambda(
            sheet = listState,
            state = state,
            dragState = dragState,
            bottomSheetState = bottomSheetState,
            place = place,
            peekHeight = peekHeight,
            onAnnouncementClick = onAnnouncementClick,
            onListsClick = onListsClick,
            onFlagClick = onFlagClick,
            refreshState = refreshState,
            onItemClick = onItemClick,
            onServiceClick = onServiceClick,
            onStopClick = onStopClick,
            onBack = onBack,
        )
    }
}

/**
 * Shows the announcements in one snapping horizontal row. For accessibility, the whole row is
 * treated as a single node.
 */
@Composable
fun Announcements(
    modifier: Modifier = Modifier,
    announcements: AnnouncementList<AnnouncementInfo>,
    filterSet: FilterSet,
    onStationClick: (LineId, AnnouncementInfo) -> Unit = { _, _ -> },
    onAnnouncementClick: (List<Line>, Boolean) -> Unit = { _, _ -> },
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // The same LazyListState drives both the row and its snap fling, so flings settle on this
        // row's items.
        val state = rememberLazyListState()

        // The count is passed twice, once to pick the plural form and once as the format argument;
        // with 3 announcements, the "3" form is chosen and filled with 3.
        val selection = pluralStringResource(
            R.plurals.announcements_show,
            announcements.size,
            announcements.size
        )
        val fling = rememberSnapFlingBehavior(state)

        // clearAndSetSemantics drops the semantics of the child items and keeps only what
        // MultiLambda sets. It gets the plural label, a callback that turns the line set into a
        // list and passes true, and the announcements.
        LazyRow(
            state = state,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = fling,
            userScrollEnabled = true,
            modifier = Modifier.clearAndSetSemantics(
                MultiLambda(
                    selection,
                    { _: MutableList<AnnouncementInfo>, lines: MutableSet<Line> -> onAnnouncementClick(lines.toList(), true) },
                    announcements,
                    13
                )
            )
        ) {
            // LazyRowStationList returns a LazyListScope function, which is applied at once to
            // this row's scope to emit the items.
            LazyRowStationList(announcements, filterSet, onStationClick, onAnnouncementClick)(this)
        }
    }
}

// Hands the announcements to the callback together with the lines of all of them.
fun collectAnnouncementLines(
    onLinesCollected: (MutableList<AnnouncementInfo>, MutableList<Line>) -> Unit,
    announcements: AnnouncementList<AnnouncementInfo>
) {
    // Lines are appended in announcement order and duplicates are kept; two announcements that
    // both list line X give X twice.
    val lines = mutableListOf<Line>()

    announcements.forEach {
        lines.addAll(it.lines)
    }

    // The announcements are copied into a new mutable list before the callback runs, so the
    // callback receives a list separate from the immutable input.
    onLinesCollected(announcements.toMutableList(), lines)
}

/**
 * Header of the sheet. It lays out the title, announcements, divider and filter slots in a motion
 * layout that collapses as the sheet is dragged.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun Header(
    motionProgress: MotionProgressState,
    modifier: Modifier = Modifier,
    place: Place,
    state: DeparturesState,
    bottomSheetState: ExpandableSheetState,
    peekHeight: Float = 0f,
    onAnnouncementClick: (LineId, AnnouncementInfo) -> Unit = { _, _ -> },
    onListsClick: (List<Line>, Boolean) -> Unit = { _, _ -> },
    onFlagClick: (Line, Boolean) -> Unit = IgnoreStationToggleLambda
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Any state that is not DeparturesSuccessState gives an empty announcement list and an empty
    // line set, so the rest of the header needs no null checks.
    @Suppress("UNCHECKED_CAST")
    val list = (state as? DeparturesSuccessState)?.announcements as List<AnnouncementInfo>? ?: emptyList()
    @Suppress("UNCHECKED_CAST")
    val lines = (state as? DeparturesSuccessState)?.lines as Set<Line>? ?: emptySet()

    // The four slot ids are used by both constraint sets and by the header content, so they must
    // stay in the same order as the indexes below.
    val ids = listOf(
        *arrayOf(
            "title",
            "announcements",
            "divider",
            "filter"
        )
    )

    val titleId = ids[0]
    val announcementsId = ids[1]
    val dividerId = ids[2]
    val filterId = ids[3]

    // The header constraint set comes from ErrorProperties with the four ids, the current density
    // and 8. The result is cast to a ConstraintSetScope builder.
    val constraintSet = ConstraintSet(
        ErrorProperties(
            titleId,
            announcementsId,
            dividerId,
            filterId,
            LocalDensity.current,
            8
        ) as ConstraintSetScope.() -> Unit
    )
    // The divider shows only when there is at least one announcement.
    val showLineSectionDivider = list.isNotEmpty()
    // The margin matches the states in which LineFilters draws something. Three lines give a
    // margin for the chips, loading or empty give one for the skeleton, and a success state with
    // one line gives none.
    val showLineSectionMargin =
        lines.size > 1 || state is DeparturesLoadingState || state is DeparturesEmptyState

    val constraintSet2 = ConstraintSet(
        StationConstraintSet(
            titleId,
            announcementsId,
            dividerId,
            filterId,
            LocalDensity.current,
            showLineSectionDivider,
            showLineSectionMargin
        )
    )

    // The two applyIf conditions are opposites, so only one of the two modifiers is chosen for any
    // state of the sheet: the collapsed semantics modifier when the sheet is not expanded, and
    // BackgroundModifierApplier with the coroutine scope when it is.
    CollapsableHeaderMotionLayout(
        motionProgressState = motionProgress,
        headerLayout = constraintSet,
        bodyLayout = constraintSet2,
        collapsedH = null,
        modifier = ModifierUtils.applyIf(
            ModifierUtils.applyIf(
                modifier.background(HvvTheme.colors.background),
                !bottomSheetState.isExpanded,
                RouteSemanticsLambda.collapsedModifier
            ),
            bottomSheetState.isExpanded,
            BackgroundModifierApplier(scope, bottomSheetState, 1)
        ),
        content = StationHeaderLambda(
            peekHeight,
            place,
            titleId,
            list,
            lines,
            announcementsId,
            motionProgress,
            onAnnouncementClick,
            onListsClick,
            dividerId,
            filterId,
            state,
            onFlagClick
        )
    )
}

/**
 * Line filter chips. onLineSelected gets the line that was toggled and whether it is now selected.
 */
@Composable
fun LineFilters(
    modifier: Modifier = Modifier,
    state: DeparturesState,
    onLineSelected: (Line, Boolean) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // GeneralState and any other unmatched state leave the Box empty.
        when (state) {
            is GeneralState -> {}

            is DeparturesLoadingState,
            is DeparturesEmptyState -> {
                // The height is converted from 32sp through spToDp, so the placeholder scales with
                // the font size while its width stays fixed at 226dp.
                Skeleton(
                    Modifier
                        .padding(horizontal = 24.dp)
                        .size(226.dp, spToDp(32.sp))
                )
            }

            is DeparturesSuccessState -> {
                // With one line or none there is nothing to filter, so no row is drawn.
                if (state.lines.size > 1) {

                    val scrollState = rememberLazyListState()
                    val fling = rememberSnapFlingBehavior(scrollState)

                    LazyRow(
                        state = scrollState,
                        contentPadding = PaddingValues(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        flingBehavior = fling,
                        modifier = Modifier.padding(bottom = 8.dp),
                        userScrollEnabled = true,
                        // The chips hand over the new selection; the line whose mark changed is the one toggled.
                        content = MultiLambda(state.lines, state.selectedLineNames, { _: MutableSet<Line>, selected: MutableSet<Line> ->
                            state.lines.firstOrNull { (it as Line).name in state.selectedLineNames != it in selected }?.let { onLineSelected(it as Line, it in selected) }
                        }, 14)
                    )

                    // Because the key is Unit, this runs once each time the chip row enters
                    // composition. It is not restarted when the state changes while the row stays
                    // shown.
                    LaunchedEffect(Unit) { scrollToPlaceCoroutine(state, scrollState) }
                }
            }

            else -> {}
        }
    }
}
