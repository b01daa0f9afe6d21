/*
 * Renders the route detail sheet content inside a BoxWithConstraints by passing held state and
 * callbacks to RouteDetailBottomSheetContent. Each call to invoke reads the expanded flag and the
 * bottom inset from their state holders, so a change to either recomposes this content. It also
 * converts the inset from pixels into bottom padding. A remembered RouteDetailLabels instance is
 * attached through motionEventSpy, so it observes the pointer events reaching the sheet content
 * without consuming them. The other constructor values pass through unchanged.
 */
package app.route.detail

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.unit.Density
import app.route.sheet.RouteDetailLabels
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import ui.component.ExpandableSheetState
import ui.component.LabelProvider

class BoxConstraintsContent(
    private val density: Density,
    private val isExpanded: MutableState<Boolean>,
    private val sheetOffsetState: State<Float>,
    private val scheduleInfo: ScheduleInfo,
    private val routeData: RouteTreeNode?,
    private val departureTime: LocalDateTime,
    private val section: Section?,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val bottomSheetState: ExpandableSheetState,
    private val detailCallbacks: RouteDetailUiState?,
    private val detailActions: LabelProvider?,
    private val onSectionClick: (SectionElement) -> Unit,
    private val onBannerClick: (SectionElement, Int?) -> Unit,
    private val onCloseClick: (Any?, Any?, Any?) -> Unit,
    private val onExpandClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val onScrollChange: (SectionElement?, Int?) -> Unit,
    private val onSelectionChange: (SectionElement?) -> Unit,
    private val onDismiss: () -> Unit,
    private val bottomInsetState: MutableFloatState,
    private val selectedSectionState: MutableState<Section?>,
) {
    /**
     * The opt-in is required because motionEventSpy is marked experimental in Compose UI.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun invoke(boxScope: BoxWithConstraintsScope) {
        val expanded = isExpanded.value
        // The inset is held in pixels, and toDp divides it by density: 84 px at density 2.625
        // becomes 32 dp of bottom padding.
        val bottomInset = bottomInsetState.floatValue
        val contentPadding = PaddingValues(bottom = with(density) { bottomInset.toDp() })

        // This instance is rebuilt only when the box scope, the density or either state object
        // changes. selectedSectionState is not a key, so the instance keeps the state object it
        // was built with.
        val panCallback = remember(boxScope, density, isExpanded, sheetOffsetState) {
            RouteDetailLabels(
                density = density,
                boxWithConstraintsScope = boxScope,
                selectedSectionState = selectedSectionState,
                sheetOffsetState = sheetOffsetState,
                isExpanded = isExpanded,
            )
        }

        // expanded and contentPadding are values read during this composition, while every other
        // argument is forwarded as held.
        RouteDetailBottomSheetContent(
            modifier = Modifier.motionEventSpy(panCallback),
            scheduleInfo = scheduleInfo,
            routeData = routeData,
            departureTime = departureTime,
            section = section,
            listState = listState,
            bottomSheetState = bottomSheetState,
            detailCallbacks = detailCallbacks,
            detailActions = detailActions,
            expanded = expanded,
            contentPadding = contentPadding,
            onSectionClick = onSectionClick,
            onBannerClick = onBannerClick,
            onCloseClick = onCloseClick,
            onExpandClick = onExpandClick,
            onScrollChange = onScrollChange,
            onSelectionChange = onSelectionChange,
            onDismiss = onDismiss,
        )
    }
}
