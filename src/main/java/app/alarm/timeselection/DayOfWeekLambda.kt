/*
 * Does nothing for any day of the week; INSTANCE offers one shared callback.
 */
package app.alarm.timeselection

import java.time.DayOfWeek

class DayOfWeekLambda : (DayOfWeek) -> Unit {
    override fun invoke(dayOfWeek: DayOfWeek) {
        // NO-OP
    }

    companion object {
        @JvmField
        val INSTANCE = DayOfWeekLambda()
    }
}
