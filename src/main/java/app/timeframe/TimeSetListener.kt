package app.timeframe

import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalTime

/**
 * Confirms the time picker: the picked hour and minute become the time of the field it was opened
 * for ([mode] 0 the start, 1 the end of the time frame; each field hands in its own state).
 */
internal class TimeSetListener(
    private val picker: MaterialTimePicker,
    private val timeState: MutableState<LocalTime>,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        timeState.value = LocalTime.of(picker.hour, picker.minute)
    }
}
