package dates

import android.content.Context
import app.compose.util.formatLocalizedDateTime
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.FormatStyle

/**
 * The time in [style]; a time of another day than today comes after its weekday and date, on a
 * line of its own when [multiline] is set (e.g. "Thursday, 12/17\n10:20 AM"), else after a space.
 */
fun LocalDateTime.formatDateTime(
    context: Context,
    style: FormatStyle = FormatStyle.SHORT,
    multiline: Boolean = false,
): String {
    val time = formatLocalizedDateTime(context, timeStyle = style)
    if (toLocalDate() == LocalDate.now()) return time
    val date = formatLocalizedDateTime(context, dateStyle = style, includeWeekday = true)
    return date + (if (multiline) "\n" else " ") + time
}
