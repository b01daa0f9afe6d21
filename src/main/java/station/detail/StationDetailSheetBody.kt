package station.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState
import ui.component.HeaderState

/**
 * The station detail sheet's content: [StationDetailBottomSheet] with the screen's state and its
 * callbacks in the sheet's order; the sheet's peek height follows the collapse progress.
 */
@Suppress("UNCHECKED_CAST")
class StationDetailSheetBody(
    val place: Place,
    val state: DeparturesState,
    val refreshState: AddressSearchResults,
    val dragState: AnchoredDraggableState<*>,
    val bottomSheetState: ExpandableSheetState,
    val listState: LazyListState,
    val onAnnouncementClick: Function2<*, *, Unit>,
    val onListsClick: Function2<*, *, Unit>,
    val onServiceClick: Function3<*, *, *, Unit>,
    val onItemClick: Function1<*, Unit>,
    val onStopClick: Function1<*, Unit>,
    val onFlagClick: Function2<*, *, Unit>,
    val onBack: () -> Unit,
    val progress: State<Float>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StationDetailBottomSheet(
            place = place,
            state = state,
            refreshState = refreshState,
            dragState = dragState as AnchoredDraggableState<HeaderState>,
            bottomSheetState = bottomSheetState,
            listState = listState,
            peekHeight = progress.value,
            onAnnouncementClick = onAnnouncementClick as (LineId, de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo) -> Unit,
            onListsClick = onListsClick as (List<app.parcel.Line>, Boolean) -> Unit,
            onServiceClick = onServiceClick as (List<de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo>, List<app.parcel.Line>, Boolean) -> Unit,
            onItemClick = onItemClick as (departures.Departure) -> Unit,
            onStopClick = onStopClick as (app.error.ErrorState) -> Unit,
            onFlagClick = onFlagClick as (app.parcel.Line, Boolean) -> Unit,
            onBack = onBack,
        )
    }
}

/** When the settled sheet value changes and the sheet is no longer expanded, its list goes back to the top. */
class SheetValueEffect(
    val sheetState: ExpandableSheetState,
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!sheetState.isExpanded) listState.animateScrollToItem(0)
    }
}

/**
 * Once per sheet: moves the header's draggable state to the offset saved in [savedProgress] (after
 * a recreation), then keeps saving the header's offset as it moves.
 */
class SavedProgressEffect(
    val sheetState: ExpandableSheetState,
    val savedProgress: MutableFloatState,
    val draggableState: AnchoredDraggableState<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offset = draggableState.offset
        if (savedProgress.floatValue != 0f && !offset.isNaN()) {
            draggableState.dispatchRawDelta(savedProgress.floatValue - offset)
        }
        snapshotFlow { draggableState.offset }.collect { if (!it.isNaN()) savedProgress.floatValue = it }
    }
}
