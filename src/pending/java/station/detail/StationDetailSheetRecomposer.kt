/*
 * Restart callback for StationDetailBottomSheet: when that scope recomposes on its own, invoke
 * calls the composable again with every captured argument and the composer it receives.
 */
package station.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.jvm.internal.Lambda
import ui.component.BottomSheetState

/**
 * Each field goes by name to the parameter of the same name, and the three Int flags come from the
 * first call.
 */
class StationDetailSheetRecomposer(
    val existingModifier: Modifier,
    val place: Place,
    val detailState: DetailState,
    val detailData: DetailData?,
    val dragState: AnchoredDraggableState<*>,
    val sheetController: BottomSheetState,
    val listState: LazyListState,
    val peekHeight: Float,
    val onAnnouncementClick: Function2<*, *, *>,
    val onRouteClick: Function2<*, *, *>,
    val itemContent: Function3<*, *, *, *>,
    val onDismiss: Function1<*, *>,
    val onRetry: Function1<*, *>,
    val onStopClick: Function2<*, *, *>,
    val onBack: Function0<*>,
    val `$changed`: Int,
    val `$changed1`: Int,
    val `$default`: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(`$composer`: Composer, `$force`: Int) {
        // The low bit of $changed is set before both change ints pass through updateChangedFlags,
        // and $default is forwarded as it is.
        StationDetailBottomSheet(
            modifier = existingModifier,
            place = place,
            detailState = detailState,
            detailData = detailData,
            dragState = dragState,
            sheetController = sheetController,
            listState = listState,
            peekHeight = peekHeight,
            onAnnouncementClick = onAnnouncementClick,
            onRouteClick = onRouteClick,
            itemContent = itemContent,
            onDismiss = onDismiss,
            onRetry = onRetry,
            onStopClick = onStopClick,
            onBack = onBack,
            composer = `$composer`,
            `$changed` = updateChangedFlags(`$changed` or 0b01),
            `$changed1` = updateChangedFlags(`$changed1`),
            `$default` = `$default`
        )
    }
}
