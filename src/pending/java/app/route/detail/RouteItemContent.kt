/*
 * Stores a fixed set of arguments for routeDetailContent so that a Composer can later call it
 * again as a plain (Composer, Int) function. The constructor takes twenty-eight values and
 * callbacks, then three flag words and a defaults word. invoke passes them back by position and
 * puts the supplied Composer after the last callback and before the flag words. All fields are
 * read-only, so every invocation passes the same captured references.
 */
package app.route.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

import java.time.LocalDateTime

import app.tracking.LoadState
import ui.component.ExpandableSheetState
import ui.component.LabelProvider

/**
 * This captures every argument of one routeDetailContent call. Invoking it reruns that call with
 * the same values and the Composer it is given.
 */
class RouteItemContent(
    private val modifier: Modifier,
    private val scheduleInfo: ScheduleInfo,
    private val routeTreeNode: RouteTreeNode,
    private val title: String,
    private val scheduleItemState: ScheduleItemState,
    private val scheduleItem: ScheduleItem,
    private val uiState: RouteDetailUiState,
    private val loadState: LoadState,
    private val labelProvider: LabelProvider,
    private val time: LocalDateTime,
    private val sheetState: ExpandableSheetState,
    private val listState: LazyListState,
    private val items: List<*>,
    private val expanded: Boolean,
    private val detailState: RouteChange,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onAction: (Any?, Any?) -> Unit,
    private val onDetail: (Any?, Any?, Any?) -> Unit,
    private val onMenu: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val onSwipe: (Any?, Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onHelp: () -> Unit,
    private val onFavorite: () -> Unit,
    private val onShare: () -> Unit,
    private val onReport: (Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changedFlags is ignored and the captured flag words are passed instead. Bit 0
     * is forced on in the first word only, and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Arguments follow the constructor's parameter order. Adding or reordering a parameter
        // there must be mirrored here, or values shift into the wrong slots. For example, setting
        // bit 0 turns changed = 6 into 7 before updateChangedFlags, while changed = 5 stays 5.
        // changed1 and changed2 go through updateChangedFlags exactly as captured.
        routeDetailContent(
            modifier,
            scheduleInfo,
            routeTreeNode,
            title,
            scheduleItemState,
            scheduleItem,
            uiState,
            loadState,
            labelProvider,
            time,
            sheetState,
            listState,
            items,
            expanded,
            detailState,
            onOpen,
            onClose,
            onSelect,
            onAction,
            onDetail,
            onMenu,
            onSwipe,
            onDismiss,
            onRetry,
            onHelp,
            onFavorite,
            onShare,
            onReport,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            defaults,
        )
    }
}
