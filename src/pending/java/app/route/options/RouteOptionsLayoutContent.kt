/*
 * Places one schedule's four blocks in a constraint layout. The times row is pinned to the top,
 * the header hangs from a barrier at that row's bottom, and the segment and summary blocks sit
 * beneath. The expanded flag reaches every block and sets how far the header overlaps the times
 * row.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.ScheduleInfoHeader
import components.ScheduleInfoTimes
import components.ScheduleSegments
import components.ScheduleSummary
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime

@Composable
fun ConstraintLayoutScope.RouteOptionsLayoutContent(
    expanded: Boolean,
    info: ScheduleInfo,
    onSelected: (ScheduleInfo) -> Unit,
    now: LocalDateTime,
    onItemClick: (ScheduleInfo) -> Unit,
    onDone: (ScheduleInfo) -> Unit,
) {
    val refs = createRefs()
    // The barrier sits 8 dp above the times row's bottom when collapsed and 20 dp above it when
    // expanded.
    val (boxRef, topRef, middleRef, bottomRef) = refs
    // The header overlaps the times row by a margin that depends on the expanded state
    val middleBarrier = createBottomBarrier(
        topRef,
        margin = (-8).dp.takeIf { !expanded } ?: (-20).dp,
    )

    ScheduleInfoHeader(
        modifier = Modifier.constrainAs(boxRef) {
            bottom.linkTo(middleBarrier)
        },
        info = info,
        expanded = expanded,
        onSelected = onSelected,
    )

    // Both callbacks report this item's info rather than anything from the times row.
    ScheduleInfoTimes(
        modifier = Modifier.constrainAs(topRef) {
            top.linkTo(parent.top)
        },
        info = info,
        expanded = expanded,
        now = now,
        onItemClick = { onItemClick(info) },
        onChangeTime = { onDone(info) },
    )

    // The segments and the summary are both anchored to the times row's bottom, so they start at
    // the same height.
    ScheduleSegments(
        modifier = Modifier.constrainAs(middleRef) {
            top.linkTo(topRef.bottom)
        }
            .padding(start = 12.dp),
        schedule = info.schedule,
        expanded = expanded,
    )

    ScheduleSummary(
        modifier = Modifier.constrainAs(bottomRef) {
            top.linkTo(topRef.bottom)
        },
        schedule = info.schedule,
        expanded = expanded,
    )
}
