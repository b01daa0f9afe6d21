/*
 * Turns distances in metres into display text, rounded to 10 m, in kilometres with one decimal
 * from 1000 m on. The short and full variants share this logic and differ only in string
 * resources. Also converts an instant to local date-time.
 */
@file:JvmName("DateTimeSupport")

package app.feature.support

import android.content.Context
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.roundToInt
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.toJavaInstant

fun formatDistance(distance: Int, context: Context): String {
    // Rounding comes before the unit choice. For example, 994 becomes 990 m, but 995 gives 99.5,
    // which rounds up to 100, so 1000 is shown as "1.0" km in the default locale's decimal sign.
    val rounded = (distance.toDouble() / 10).roundToInt() * 10
    val useKilometers = rounded >= 1000
    val value = if (useKilometers) {
        DecimalFormat("###.0").format(rounded * 0.001)
    } else {
        rounded.toString()
    }
    return context.getString(
        if (useKilometers) R.string.common_distance_kilometer else R.string.common_distance_meter,
        value
    )
}

fun formatDistanceFull(distance: Int, context: Context): String {
    val rounded = (distance.toDouble() / 10).roundToInt() * 10
    val useKilometers = rounded >= 1000
    val value = if (useKilometers) {
        DecimalFormat("###.0").format(rounded * 0.001)
    } else {
        rounded.toString()
    }
    return context.getString(
        if (useKilometers) R.string.common_distance_kilometer_full else R.string.common_distance_meter_full,
        value
    )
}

/**
 * Uses the current system default zone, so the result changes if the device zone changes.
 */
fun Timestamp.toLocalDateTime(): LocalDateTime {
    return toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
}
