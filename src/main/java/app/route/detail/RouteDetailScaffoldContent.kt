/*
 * Lays out the route detail screen as a half-expandable bottom sheet over a map, with a ticket
 * button that slides in and out, and a tooltip that is dismissed along with the sheet. The class
 * keeps every value and callback as a constructor field. Given the surrounding
 * BoxWithConstraintsScope, invoke derives sheet progress and a maximum sheet height from the
 * sheet's drag offset. Progress goes to the sheet content and the height to the map content.
 * sheetBorderRadius is passed to both and is also read here, so a change to it restyles the sheet.
 * The button shows only while the sheet is not visible.
 */
package app.route.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import ui.component.HalfExpandableBottomSheetScaffold
import ui.component.ExpandableSheetState
import ui.component.FilterState
import ui.component.LabelProvider
import app.tracking.LoadState
import tooltip.TooltipController

/**
 * Plain values and lambdas are fixed per instance; only the MutableState fields, such as
 * sheetBorderRadius, dialogVisible and selectedSection, can change without building a new
 * instance.
 */
class RouteDetailScaffoldContent(private val sheetState: ExpandableSheetState,
                                private val sheetEnabled: Boolean,
                                private val scheduleInfo: ScheduleInfo,
                                private val density: Density,
                                private val sheetBorderRadius: MutableState<Dp>,
                                private val cornerRadius: State<Dp>,
                                private val routeTree: RouteTreeNode,
                                private val uiState: RouteDetailUiState?,
                                private val showDetails: Boolean,
                                private val label: String,
                                private val labelProvider: LabelProvider,
                                private val dateTime: LocalDateTime,
                                private val scheduleItemState: ScheduleItemState,
                                private val scheduleItem: ScheduleItem,
                                private val listState: LazyListState,
                                private val onBack: () -> Unit,
                                private val onServiceClick: (Service) -> Unit,
                                private val onServiceItemClick: (Service, Int) -> Unit,
                                private val onServiceAction: (List<Service>, Service, Int) -> Unit,
                                private val onServiceDetailAction: (List<Service>, Service, Int, Int) -> Unit,
                                private val onPageChange: (Int, Int) -> Unit,
                                private val onIndexChange: (Int) -> Unit,
                                private val onRefresh: () -> Unit,
                                private val onShare: (FilterState) -> Unit,
                                private val onFavorite: () -> Unit,
                                private val onAlertsClick: () -> Unit,
                                private val dialogVisible: MutableState<Boolean>,
                                private val services: List<Service>,
                                private val routeChange: RouteChange?,
                                private val onRouteChange: (Int) -> Unit,
                                private val onDismiss: () -> Unit,
                                private val coroutineScope: CoroutineScope,
                                private val loadState: LoadState,
                                private val onFabClick: () -> Unit,
                                private val tooltipController: TooltipController,
                                private val selectedSection: MutableState<Section?>,
) {
    // Needs the BoxWithConstraintsScope for two things: maxHeight for the sheet height, and
    // BoxScope alignment for the button.
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Re-created whenever the drag offset or sheetEnabled changes, so each drag step hands the
        // sheet content a new State object rather than only a new value.
        val sheetProgress = remember(sheetState.anchoredDraggableState.offset, sheetEnabled) {
            derivedStateOf(SheetProgressProvider(sheetEnabled, sheetState, 0))
        }
        // Also keyed on the drag offset, and on maxHeight so that a change in the available height
        // recomputes it; only the map content receives it.
        val maxSheetHeight = remember(sheetState.anchoredDraggableState.offset, boxWithConstraintsScope.maxHeight) {
            derivedStateOf(MaxSheetHeightLambda(boxWithConstraintsScope, density, sheetState, 0))
        }

        // Reading cornerRadius.value and sheetBorderRadius.value in the arguments below makes this
        // content recompose when either changes; only the top-start corner is rounded.
        HalfExpandableBottomSheetScaffold(
            halfExpandedRatio = 0.33f,
            sheetState = sheetState,
            sheetContent = {
                RouteDetailScreenContent(scheduleInfo, routeTree, sheetState, uiState, showDetails, label,
                    labelProvider, dateTime, scheduleItemState, scheduleItem, listState, onBack, onServiceClick,
                    onServiceItemClick, onServiceAction, onServiceDetailAction, onPageChange, onIndexChange,
                    onRefresh, onShare, onFavorite, onAlertsClick, sheetProgress, selectedSection, sheetBorderRadius)()
            },
            sheetCornerRadius = RoundedCornerShape(topStart = cornerRadius.value),
            sheetElevation = 0.dp,
            sheetBorderRadius = sheetBorderRadius.value,
            mapContent = {
                RouteDetailMapContent(scheduleInfo, sheetState, services, routeChange, onRouteChange, onBack,
                    onDismiss, maxSheetHeight, sheetBorderRadius, coroutineScope, dialogVisible)()
            }
        )

        // Keyed on scheduleInfo, so the hide decision is made again only for a new schedule.
        // A schedule without a single ticket to buy (no tariff, e.g. walking only) has no ticket button.
        val hideFab = remember(scheduleInfo) { derivedStateOf { scheduleInfo.tariffInfo?.singleTicket == null } }

        if (!hideFab.value) {
            // Button and sheet alternate: visible is true exactly when the sheet is not visible,
            // and reading isVisible here recomposes this block when it flips.
            val visible = !sheetState.isVisible
            // In from and out to the end edge, by the button's full width.
            val enter: EnterTransition = slideInHorizontally(initialOffsetX = { it })
            val exit: ExitTransition = slideOutHorizontally(targetOffsetX = { it })

            // align is a BoxScope extension, hence the run on the scope; the button sits in the
            // bottom-end corner, 24 dp above the bottom edge.
            AnimatedVisibility(
                visible = visible,
                modifier = boxWithConstraintsScope.run { Modifier.align(Alignment.BottomEnd) }
                    .padding(bottom = 24.dp),
                enter = enter,
                exit = exit,
            ) {
                // Receives loadState and onFabClick unchanged, and is composed only while hideFab
                // is false.
                RouteDetailFab(loadState, onFabClick)
            }
        }
        // Restarts each time the sheet's visibility flips: a tooltip shown over the sheet goes
        // with it when the sheet is hidden.
        LaunchedEffect(sheetState.isVisible) {
            // Also runs on first composition, so a sheet that starts hidden clears any tooltip
            // straight away.
            if (!sheetState.isVisible) tooltipController.dismiss()
        }
    }
}
