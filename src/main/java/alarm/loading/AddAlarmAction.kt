/*
 * Appends the range as a new Disturbance with flag false to a copy of the view model's time
 * frames, then stores that list through updateTimeFrames.
 */
package alarm.loading

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import java.time.LocalTime
import model.timeframe.Disturbance

class AddAlarmAction(private val viewModel: LantaTroViewModel, private val range: ClosedRange<LocalTime>) {

    suspend operator fun invoke() {
        val ranges = viewModel.timeFrames.value.toMutableList()
        ranges += Disturbance(range, false)
        viewModel.updateTimeFrames(ranges)
    }
}
