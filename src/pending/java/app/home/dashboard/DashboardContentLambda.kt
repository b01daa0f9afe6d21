/*
 * Stores every argument of one HomeContent call and replays it as a (Composer, Int) function. Each
 * invoke passes the same sheet state, timestamp, helpers and callbacks again, together with the
 * composer supplied at that moment.
 */
package app.home.dashboard

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.linecolor.MoinTheme
import departure.ConnectionHelper
import app.departure.DepartureResult
import java.time.LocalDateTime
import ui.component.ExpandableSheetState
import ui.component.SheetValue
import tooltip.FavoriteTooltipHolder

/**
 * the four changedFlags words and two defaultFlags words are fixed at construction and reused on
 * every call.
 */
class DashboardContentLambda(
    val sectionData: ExpandableSheetState,
    val dragState: AnchoredDraggableState<*>,
    val uiConfig: SheetValue,
    val loader: FavoriteTooltipHolder,
    val session: DepartureResult,
    val connectionHelper: ConnectionHelper,
    val timestamp: LocalDateTime,
    val coroutineScope: MoinTheme,
    val onRetry: Function0<*>,
    val onSelect: Function1<*, *>,
    val onDismiss: Function0<*>,
    val onAction: Function3<*, *, *, *>,
    val onEvent: Function4<*, *, *, *, *>,
    val onRefresh: Function2<*, *, *>,
    val onOpen: Function2<*, *, *>,
    val onItemClick: Function0<*>,
    val onClose: Function0<*>,
    val onToggle: Function1<*, *>,
    val onChange: Function0<*>,
    val onSubmit: Function1<*, *>,
    val onSwipe: Function2<*, *, *>,
    val onHide: Function1<*, *>,
    val onBack: Function2<*, *, *>,
    val onLongPress: Function1<*, *>,
    val onDrag: Function0<*>,
    val onScroll: Function1<*, *>,
    val onRelease: Function1<*, *>,
    val onFocus: Function1<*, *>,
    val onSave: Function1<*, *>,
    val onReset: Function2<*, *, *>,
    val onPin: Function1<*, *>,
    val onTap: Function1<*, *>,
    val onCancel: Function1<*, *>,
    val onDone: Function0<*>,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val changedFlags4: Int,
    val defaultFlags: Int,
    val defaultFlags2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // only the first flags word gets bit 0 set before updateChangedFlags, so 4 becomes 5,
        // while the other three go through it as stored and the default masks pass straight
        // through. Arguments must stay in HomeContent's parameter order: many callbacks share a
        // function type, so a swap could still compile.
        HomeContent(
            sectionData, dragState, uiConfig, loader, session, connectionHelper, timestamp, coroutineScope, onRetry,
            onSelect, onDismiss, onAction, onEvent, onRefresh, onOpen, onItemClick, onClose, onToggle, onChange,
            onSubmit, onSwipe, onHide, onBack, onLongPress, onDrag, onScroll, onRelease, onFocus,
            onSave, onReset, onPin, onTap, onCancel, onDone,
            composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(
                changedFlags2
            ), updateChangedFlags(changedFlags3),
            updateChangedFlags(changedFlags4), defaultFlags, defaultFlags2
        )
    }
}
