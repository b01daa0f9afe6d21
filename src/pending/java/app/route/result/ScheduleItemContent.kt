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
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {

        // Every row is drawn unselected; selection is reported through the callback and never read
        // back into this row.
        Schedule(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            scheduleInfo = scheduleInfo,
            isSelected = false,
            time = time,
            onSelected = ScheduleSelectionCallback(
                scheduleInfo = scheduleInfo,
                itemContent = itemContent,
                index = index,
                showAll = showAll
            ),
            onPrevious = remember(onEarlier, index, showAll) {
                // The trailing 0 marks this forwarder as the earlier direction; remember keys on
                // callback, index and showAll so the instance survives recomposition until one of
                // them changes.
                ScheduleForwarder(
                    onEarlier,
                    index,
                    showAll,
                    0
                )
            },
            onNext = remember(onLater, index, showAll) {
                // The trailing 1 marks the later direction; it is keyed the same way as the
                // earlier forwarder.
                ScheduleForwarder(
                    onLater,
                    index,
                    showAll,
                    1
                )
            }
        )
    }
}
