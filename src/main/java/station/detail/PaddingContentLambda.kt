package station.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.component.ExpandableSheetState
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Builds the scaffold content lambda; the padding values it receives are not used, and the sheet
 * offset is read at composition.
 */
internal fun withDefault(
    place: Place,
    stateHolder: FootpathState,
    layoutState: ExpandableSheetState,
    trafficDataState: Float,
    sheetOffsetState: State<Dp>,
): @Composable (
        it: PaddingValues
    ) -> Unit = {

        // None before the sheet is laid out (its offset is NaN until its anchors are set) or
        // while it lies below the screen: paddings can't be negative.
        val currentOffsetDp = sheetOffsetState.value.let { if (it.value > 0f) it else 0.dp }
        StationDetailContent(
            station = place,
            footpathState = stateHolder,
            bottomSheetState = layoutState,

            bottomInset = currentOffsetDp,
            sheetBottomInset = trafficDataState.dp,
        )
    }
