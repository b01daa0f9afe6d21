package app.feature.support

import android.content.Context
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.Duration

/**
 * A trip or walk duration as text in whole minutes: "1 h 5 min" from an hour on, else "5 min".
 * For accessibility the minutes are spelt out ("5 minutes") and the text is read as a duration.
 */
fun formatDuration(duration: Duration, context: Context, forAccessibility: Boolean = false): String {
    val text = duration.messagePart(context, forAccessibility)
    return if (forAccessibility) context.getString(R.string.a11y_duration, text) else text
}

/** The duration's text alone, as [formatDuration] puts it into its message (the result card's a11y label). */
fun Duration.messagePart(context: Context, forAccessibility: Boolean): String {
    val totalMinutes = toMinutes()
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60
    return when {
        hours > 0 -> context.getString(R.string.common_time_hours_minutes, hours.toString(), minutes.toString())
        forAccessibility -> context.resources.getQuantityString(R.plurals.a11y_common_time_minutes, minutes.toInt(), minutes.toString())
        else -> context.getString(R.string.common_time_minutes, minutes.toString())
    }
}
