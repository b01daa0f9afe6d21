package format

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.eos.uptrade.android.fahrinfo.hamburg.R
import departures.Departure

/**
 * A departure's time as a cluster row shows it: the time in [departureStyle] and [departureColor]
 * (relative up to 15 minutes ahead, the clock time after that), led by "in" or "at" unless
 * [compact]; a cancelled departure is its struck-through time with the cancellation label.
 */
fun annotatedDepartureString(
    departure: Departure,
    context: Context,
    departureStyle: TextStyle,
    departureColor: Color,
    compact: Boolean,
): AnnotatedString {
    val style = departureStyle.toSpanStyle().copy(color = departureColor)
    if (departure.isCancelled) return departure.cancelledText(context, style)
    val offset = departure.departureTimeOffset
    return buildAnnotatedString {
        if (!compact && offset > 0) {
            append(context.getString(if (offset > 15) R.string.common_at else R.string.common_in))
            append(context.getString(R.string.unicode_non_breaking_space))
        }
        withStyle(style) { append(departure.formatDepartureTime(15, context)) }
    }
}
