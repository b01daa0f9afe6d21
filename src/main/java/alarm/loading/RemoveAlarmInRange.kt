package alarm.loading

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import java.time.LocalTime
import model.timeframe.Disturbance

class RemoveAlarmInRange(
    private val viewModel: LantaTroViewModel,
    private val newRange: ClosedRange<LocalTime>,
    private val matchRange: ClosedRange<LocalTime>,
) {

    /**
     * Replaces one frame with another. The new range is appended first, then the first entry whose
     * bounds equal matchRange is removed.
     */
    suspend operator fun invoke() {
        // Vor dem Entfernen fügen wir den neuen Bereich ein
        val ranges = viewModel.timeFrames.value.toMutableList()
        ranges += Disturbance(newRange, false)

        // Finden und entfernen des entsprechenden Eintrags
        val indexToRemove = ranges.indexOfFirst { it.startTime == matchRange.start && it.endTime == matchRange.endInclusive }
        // Only the first match is removed when several entries share the same bounds.
        ranges.removeAt(indexToRemove)
        viewModel.updateTimeFrames(ranges)
    }
}
