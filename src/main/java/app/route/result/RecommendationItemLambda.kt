package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime

/**
 * Recommended schedule shown as an item of the route result list.
 */
internal class RecommendationItemLambda(
    private val scheduleInfo: ScheduleInfo,
    private val time: LocalDateTime,
    private val onDetailsClick: (ScheduleInfo) -> Unit,
    private val onAlternateClick: (ScheduleInfo) -> Unit,
    private val onRecommendationAction: (ScheduleInfo, LocalDateTime) -> Unit,
) {
    /**
     * Renders the recommended schedule as a full-width, highlighted list item: the card opens its
     * details, the ticket button the alternate (ticket) action, the announcements banner the
     * recommendation action at the shown time.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Schedule(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 22.dp),
                scheduleInfo = scheduleInfo,
                highlighted = true,
                departureTime = time,
                onClick = { onRecommendationAction(it, time) },
                onTicketClick = onAlternateClick,
                onItemClick = onDetailsClick,
            )
        }
    }
}
