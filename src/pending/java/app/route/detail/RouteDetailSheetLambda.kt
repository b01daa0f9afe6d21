/*
 * Wraps RouteDetailContent in a no-argument composable so the sheet's content can be passed on as
 * a lambda. It captures the layout values, the schedule, the rings, the route state and four user
 * callbacks, and forwards them unchanged in the same order.
 */
package app.route.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import ui.component.ExpandableSheetState

class RouteDetailSheetLambda(
    val modifier: Modifier,
    val scheduleInfo: ScheduleInfo,
    val sheetState: ExpandableSheetState,
    val startOffset: Float,
    val peekHeight: Float,
    val rings: List<List<String>>,
    val routeState: RouteChange<RouteTreeNode, Boolean>,
    val onDismiss: (ScheduleItemState) -> Unit,
    val onBookmark: (ScheduleItemState) -> Unit,
    val onRetry: () -> Unit,
    val onOpenMap: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RouteDetailContent(
            modifier,
            scheduleInfo,
            sheetState,
            startOffset,
            peekHeight,
            rings,
            routeState,
            onDismiss,
            onBookmark,
            onRetry,
            onOpenMap
        )
    }
}
