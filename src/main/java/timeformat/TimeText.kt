package timeformat

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The clock time that lies this many minutes after [referenceTime] (a departure's offset from the
 * time the board was asked for), in the device's 12- or 24-hour format.
 */
fun Int.toTimeText(context: Context, referenceTime: LocalDateTime): String {
    val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    return referenceTime.plusMinutes(toLong()).format(DateTimeFormatter.ofPattern(pattern))
}
