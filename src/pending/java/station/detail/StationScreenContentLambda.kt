/*
 * Builds the composable content of the station detail screen by handing every argument to
 * StationDetailBottomSheet. The sheet offset is read at composition time rather than when the
 * builder is called.
 */
package station.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import ui.component.ExpandableSheetState
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * sheetOffset.value is read inside the returned lambda, which subscribes that composition to the
 * state, so each offset change recomposes the sheet with a new expandOffset. Nullable slots,
 * constraints and onDismiss pass through as they are, null included. detailState and sheetState
 * are separate parameters even though they share a type.
 */
internal fun withDefault(
    place: Place,
    detailState: DeparturesState,
    sheetState: DeparturesState,
    draggableState: AnchoredDraggableState<*>,
    layoutState: ExpandableSheetState,
    listState: LazyListState,
    headerSlot: (@Composable () -> Unit)?,
    bodySlot: (@Composable () -> Unit)?,
    scaffoldSlot: (@Composable (PaddingValues) -> Unit)?,
    topConstraint: (ConstrainScope.() -> Unit)?,
    bottomConstraint: (ConstrainScope.() -> Unit)?,
    footerSlot: (@Composable () -> Unit)?,
    onDismiss: (() -> Unit)?,
    sheetOffset: State<Dp>,
): @Composable () -> Unit = {

    val p = sheetOffset.value

    StationDetailBottomSheet(
        place = place,
        detailState = detailState,
        sheetState = sheetState,
        draggableState = draggableState,
        layoutState = layoutState,
        listState = listState,
        expandOffset = p,

        headerSlot = headerSlot,
        bodySlot = bodySlot,
        scaffoldSlot = scaffoldSlot,

        topConstraint = topConstraint,
        bottomConstraint = bottomConstraint,
        footerSlot = footerSlot,

        onDismiss = onDismiss
    )
}
