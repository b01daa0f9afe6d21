/*
 * Toggles one weekday in the view model's weekday selection and serves as any (DayOfWeek) -> Unit
 * callback.
 */
package app.alarm.timeselection

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import java.time.DayOfWeek

internal class WeekdaySelectionReference(private val viewModel: LantaTroViewModel) :
    (DayOfWeek) -> Unit {
    override fun invoke(dayOfWeek: DayOfWeek) {
        val selectedWeekdays = viewModel.weekDays
        // A copy is edited and assigned back whole, so the current set is never changed in place.
        // For example, {MONDAY} toggled with MONDAY gives {}.
        val updatedWeekdays = selectedWeekdays.value.toMutableSet()
        if (updatedWeekdays.contains(dayOfWeek)) {
            updatedWeekdays.remove(dayOfWeek)
        } else {
            updatedWeekdays.add(dayOfWeek)
        }
        selectedWeekdays.value = updatedWeekdays
    }
}
