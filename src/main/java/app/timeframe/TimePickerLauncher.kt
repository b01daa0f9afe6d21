/*
 * When invoked, opens a Material clock-style time picker seeded with the hour and minute from a
 * shared LocalTime state, using 24-hour or 12-hour format per the device setting. It first walks
 * the context's wrapper chain to reach the hosting AppCompatActivity, and does nothing if none is
 * found or a picker under the fixed tag is already shown. On confirm, TimeSetListener receives the
 * picker, the state and a mode flag.
 */
package app.timeframe

import android.content.Context
import android.content.ContextWrapper
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.LocalTime

internal class TimePickerLauncher(
    private val context: Context,
    private val timeState: MutableState<LocalTime>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        showPicker()
    }

    private fun showPicker() {
        val time = timeState.value

        // Walk the wrapper chain up to the hosting activity
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<AppCompatActivity>()
            .firstOrNull()

        // The tag lookup keeps repeated taps from stacking a second picker, and the same tag is
        // used when showing it below.
        activity?.supportFragmentManager
            .takeIf { it?.findFragmentByTag("de.zenbetro.info.common.TAG.PICKER") == null }
            ?.let { manager ->
                MaterialTimePicker.Builder()
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .setHour(time.hour)
                    .setMinute(time.minute)
                    .setTimeFormat(if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                    .build()
                    .apply {
                        // Any mode other than 0 is passed on as 1.
                        addOnPositiveButtonClickListener(
                            TimeSetListener(this, timeState, if (mode == 0) 0 else 1)
                        )
                        show(manager, "de.zenbetro.info.common.TAG.PICKER")
                    }
            }
    }
}
