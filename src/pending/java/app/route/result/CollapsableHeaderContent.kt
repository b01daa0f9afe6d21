/*
 * Holds the route result header's data, sheet visibility, selection, expansion flag and click
 * callbacks. Invoking it in a CollapsableHeaderScope forwards all of them to
 * RouteResultScreenHeader and adds headerHeight as the container height.
 */
package app.route.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.places.LocationSource
import app.route.state.SheetVisibility
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.CollapsableHeaderScope

/**
 * The nullable headerData, schedule, place and selectedItem are passed through unchanged, so their
 * null handling is left to RouteResultScreenHeader.
 */
class CollapsableHeaderContent(
    private val headerData: RouteHeaderData?,
    private val visibility: SheetVisibility,
    private val schedule: LocationSource?,
    private val place: Place?,
    private val selectedItem: LocationSource?,
    private val expanded: Boolean,
    private val onBackClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSettings: () -> Unit,
    private val onFilter: () -> Unit,
    private val onDetails: () -> Unit,
    private val onShare: () -> Unit,
    private val onCalendar: () -> Unit,
    private val onMap: () -> Unit,
    private val onTimeSelect: () -> Unit,
    private val collapseState: State<Float>
) {
    /**
     * collapseState is kept as State and read through value during composition, so each change to
     * the collapse value recomposes this header with the new number, while the other constructor
     * values stay as captured.
     */
    @Composable
    operator fun CollapsableHeaderScope.invoke(modifier: Modifier) = RouteResultScreenHeader(
        modifier = modifier,
        headerData = headerData,
        visibility = visibility,
        schedule = schedule,
        place = place,
        selectedItem = selectedItem,
        containerHeight = headerHeight,
        collapseState = collapseState.value,
        expanded = expanded,
        onBackClick = onBackClick,
        onRefresh = onRefresh,
        onSettings = onSettings,
        onFilter = onFilter,
        onDetails = onDetails,
        onShare = onShare,
        onCalendar = onCalendar,
        onMap = onMap,
        onTimeSelect = onTimeSelect
    )
}
