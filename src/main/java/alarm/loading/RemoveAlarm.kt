/*
 * Deletes the first time frame whose start and end equal the range's bounds from a copy of the
 * view model's list and stores the result; a match must exist, because removeAt(-1) throws.
 */
package alarm.loading

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import java.time.LocalTime

class RemoveAlarm(private val viewModel: LantaTroViewModel, private val range: ClosedRange<LocalTime>) {

    suspend operator fun invoke() {
        val ranges = viewModel.timeFrames.value.toMutableList()
        // Finden und entfernen des entsprechenden Eintrags
        val indexToRemove = ranges.indexOfFirst { it.startTime == range.start && it.endTime == range.endInclusive }
        ranges.removeAt(indexToRemove)
        viewModel.updateTimeFrames(ranges)
    }
}
