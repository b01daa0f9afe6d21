package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import ui.component.Schedule

/**
 * Row content for one schedule entry in a lazy list, written as a class so Compose can compare
 * instances instead of capturing a fresh lambda each time.
 */
class ScheduleItemContent(
    val scheduleInfo: ScheduleInfo,
    val time: LocalDateTime,
    val onEarlier: (ScheduleInfo, Int, Boolean) -> Unit,
    val index: Int,
    val showAll: Boolean,
    val onLater: (ScheduleInfo, Int, Boolean) -> Unit,
    val itemContent: (ScheduleInfo, Any?, Int, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The card opens the connection (onEarlier), its ticket button the ticket (onLater), its
        // announcements banner the connection's announcements at the shown time (itemContent);
        // every row is drawn unhighlighted.
        Schedule(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            scheduleInfo = scheduleInfo,
            highlighted = false,
            departureTime = time,
            onClick = { itemContent(it, time, index, showAll) },
            onTicketClick = { onLater(it, index, showAll) },
            onItemClick = { onEarlier(it, index, showAll) },
        )
    }
}
