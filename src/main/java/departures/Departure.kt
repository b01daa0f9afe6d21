/*
 * Holds one departure of a service from a station, with offsets, delay, platform and flags, and
 * turns it into display text or a Parcel. Both text methods format departureTimeOffset against
 * referenceTime through toTimeText and take their wording from string resources. writeToParcel
 * writes every field in a fixed order, so whatever reads the Parcel must read them back in that
 * same order.
 */
package departures

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.helpers.ParcelCreator
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import timeformat.toTimeText

/**
 * Within this class, timeOffset and delay are only written to the Parcel, and all displayed times
 * come from departureTimeOffset.
 */
data class Departure(
    @JvmField val service: Service,
    @JvmField val directionId: Int?,
    @JvmField val station: Place,
    @JvmField val timeOffset: Int,
    @JvmField val delay: Int,
    @JvmField val departureTimeOffset: Int,
    @JvmField val referenceTime: LocalDateTime,
    @JvmField val platform: String?,
    @JvmField val isCancelled: Boolean,
    @JvmField val isRealtime: Boolean,
    @JvmField val serviceId: Int?,
    // Whether the planner marks the departure with an announcement attribute.
    @JvmField val hasAnnouncements: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Departure> = ParcelCreator(9)
    }

    /**
     * Formats the cancellation string twice, once with the time and once with an empty time, then
     * strips the second from the end of the first to leave only the time; this isolates the time
     * only when the placeholder ends the resource string.
     */
    fun cancelledText(context: Context, textStyle: SpanStyle): AnnotatedString {
        val originalTime = departureTimeOffset.toTimeText(context, referenceTime)
        val text = context.getString(R.string.home_departure_cancelled, originalTime)
        val plainText = context.getString(R.string.home_departure_cancelled, "")

        // The time part is struck through, the cancellation label follows unstyled.
        return buildAnnotatedString {
            withStyle(textStyle.copy(textDecoration = TextDecoration.LineThrough)) {
                append(text.removeSuffix(plainText))
            }
            withStyle(textStyle) {
                append(plainText)
            }
        }
    }

    /**
     * Cancellation wins over everything else; otherwise offsets up to minutesThreshold become
     * relative text and larger ones keep the clock text. Example: offset 75 with threshold 90
     * gives hours "1" and minutes "15", while offset 75 with threshold 60 keeps the clock time.
     */
    fun formatDepartureTime(minutesThreshold: Int, context: Context): String {
        var time = departureTimeOffset.toTimeText(context, referenceTime)

        if (isCancelled) {
            time = context.getString(R.string.home_departure_cancelled, time)
        } else if (departureTimeOffset <= minutesThreshold) {
            if (departureTimeOffset == 0) {
                time = context.getString(R.string.common_time_immediately)
            } else if (departureTimeOffset < 60) {
                time = context.getString(R.string.common_time_minutes, departureTimeOffset.toString())
            } else {
                val hours = (departureTimeOffset / 60).toString()
                val minutes = (departureTimeOffset % 60).toString()

                time = context.getString(R.string.common_time_hours_minutes, hours, minutes)
            }
        }

        return time
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        service.writeToParcel(out, flags)

        // Nullable ints are written as a 0 or 1 presence marker, followed by the value only when
        // present; booleans are written as 0 or 1.
        if (directionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(directionId)
        }

        station.writeToParcel(out, flags)

        out.writeInt(timeOffset)
        out.writeInt(delay)
        out.writeInt(departureTimeOffset)
        out.writeSerializable(referenceTime)
        out.writeString(platform)
        out.writeInt(if (isCancelled) 1 else 0)
        out.writeInt(if (isRealtime) 1 else 0)

        if (serviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceId)
        }
        out.writeInt(if (hasAnnouncements) 1 else 0)
    }
}
