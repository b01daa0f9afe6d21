/*
 * Models one leg of a planned route that Moshi can deserialise and Android can pass between
 * components as a Parcelable. Realtime trip data is merged in through updateWithTrip, which
 * replaces the start and destination steps, recomputes cancellation and rebuilds the realtime
 * flags in a new copy. matchesTrip can first confirm that a trip response belongs to this leg. The
 * duration comes from the start's realtime departure and the destination's realtime arrival, and
 * it feeds the schedule text and the stops-count text.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.squareup.moshi.JsonClass
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.feature.support.toLocalDateTime
import app.feature.support.formatDistance
import java.time.Duration
import kotlinx.parcelize.Parcelize
import app.parcel.NamedTransportType
import app.parcel.SpecialTransport
import app.parcel.SpecialTransportBase
import app.parcel.SpecialTransportRoot
import app.parcel.Walk
import app.journey.serializers.PublicTransport
import app.journey.serializers.RouteEvent
import app.journey.serializers.TripSegment

/**
 * Moshi's generated adapter takes entrance, exit, availableChangeDuration and realtimeUpdateFlags
 * from their Kotlin defaults when the JSON omits them. Every other property has no default.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Section(
    val start: Step,
    val dest: Step,
    val stops: List<Step>,
    val footnotes: List<Footnote>,
    val line: Service,
    val serviceId: Int?,
    val path: List<Coordinate>,
    /**
     * The center point of [path].
     */
    val pathCenter: Coordinate?,
    val pathParts: List<PathPart>,
    /**
     * Whether the footpath of this section has been interpolated.
     */
    val isFootpathInterpolated: Boolean,
    val lengthInMeter: Int,
    val cancelled: Boolean,
    val announcements: List<AnnouncementInfo>,
    val entrance: String? = null,
    val exit: String? = null,
    /**
     * The available time for the user to change to this section.
     */
    val availableChangeDuration: Duration? = null,
    val realtimeUpdateFlags: List<RealtimeUpdateFlag> = emptyList()
) : Parcelable {

    /**
     * Returns a new Section and leaves the receiver unchanged, so callers must keep the returned
     * value.
     */
    fun updateWithTrip(trip: TripSegment): Section {
        // The start takes departure data (isArrival = false) and the destination takes arrival data.
        // Only a named transport's delays count as realtime.
        val updatedStart = start.withTripPoint(
            tripPoint = trip.begin,
            isArrival = false,
            hasRealtime = isFootpathType()
        )
        val updatedDest = dest.withTripPoint(
            tripPoint = trip.end,
            isArrival = true,
            hasRealtime = isFootpathType()
        )
        // The leg counts as cancelled when either end reports cancellation after the update, so a
        // cancelled departure alone is enough.
        val updatedCancelled = updatedStart.cancelled || updatedDest.cancelled
        // Flags are rebuilt from scratch and any previous flags are dropped. A PublicTransport
        // trip with null flags yields an empty list, and every other trip type also yields an
        // empty list. Because this when is an expression with no else, a new RouteEvent value must
        // be mapped here before the code compiles.
        val updatedRealtimeUpdateFlags = if (trip is PublicTransport) {
            trip.flags?.map {
                when (it) {
                    RouteEvent.CANCELED -> RealtimeUpdateFlag.CANCELED
                    RouteEvent.PLATFORM_CHANGED -> RealtimeUpdateFlag.PLATFORM_CHANGED
                    RouteEvent.UNREACHABLE -> RealtimeUpdateFlag.UNREACHABLE
                }
            } ?: emptyList()
        } else {
            emptyList()
        }
        return copy(
            start = updatedStart,
            dest = updatedDest,
            cancelled = updatedCancelled,
            realtimeUpdateFlags = updatedRealtimeUpdateFlags
        )
    }

    fun getDuration(): Duration {
        // A missing realtime value yields zero rather than null. For example, a departure at 10:02
        // and an arrival at 10:15 give 13 minutes. Callers use toMinutes, which truncates, so 13
        // min 59 s also shows as 13.
        return if (start.realtimeDepartureDateTime == null || dest.realtimeArrivalDateTime == null) {
            Duration.ZERO
        } else {
            Duration.between(start.realtimeDepartureDateTime, dest.realtimeArrivalDateTime)
        }
    }

    fun getScheduleText(context: Context, footNotReachable: Boolean): String {
        // The unreachable case is checked before the transport type, so it takes precedence for
        // every line type.
        return if (footNotReachable) {
            context.getString(
                R.string.route_schedule_individual_change_time_by_foot_not_reachable,
                context.getString(R.string.common_time_minutes, getDuration().toMinutes().toString())
            )
        } else {
            // Branches are tested in order and the first type match wins. Types that match no
            // branch produce an empty string.
            when (line.transportationType) {
                is SpecialTransport -> {
                    // The second argument is the waiting time, found by subtracting the walking
                    // time from the available change time. For example, 8 min available and 3 min
                    // walking give 5. Without an availableChangeDuration it falls back to 0.
                    context.getString(
                        R.string.route_schedule_individual_change_time_by_foot_and_waiting,
                        context.getString(R.string.common_time_minutes, getDuration().toMinutes().toString()),
                        context.getString(R.string.common_time_minutes, (availableChangeDuration?.minus(getDuration())?.toMinutes() ?: 0L).toString())
                    )
                }

                is SpecialTransportBase -> {
                    if (isFootpathInterpolated) {
                        // The length is left out here, and the minutes go in as a bare number
                        // rather than through common_time_minutes.
                        context.getString(
                            R.string.route_schedule_no_path_info_footpath,
                            getDuration().toMinutes().toString()
                        )
                    } else {
                        context.getString(
                            R.string.route_schedule_individual_footpath,
                            formatDistance(lengthInMeter, context),
                            context.getString(R.string.common_time_minutes, getDuration().toMinutes().toString())
                        )
                    }
                }

                is Walk -> {
                    context.getString(
                        R.string.route_schedule_individual_bicycle,
                        formatDistance(lengthInMeter, context),
                        context.getString(R.string.common_time_minutes, getDuration().toMinutes().toString())
                    )
                }

                else -> ""
            }
        }
    }

    /**
     * Hashes the line name and both place keys joined by '+'. Equal inputs always give the same
     * key, but an Int hash does not guarantee that distinct sections get distinct keys.
     */
    fun getRouteKey() = "${line.name}+${start.computePlaceKey()}+${dest.computePlaceKey()}".hashCode()

    @Composable
    fun getStopsCountText(): String {
        // One more than the size of stops, so 3 entries give 4.
        val stopsCount = stops.count() + 1
        // Mirrors getDuration: the result is zero when either realtime value is missing.
        val duration = if (start.realtimeDepartureDateTime == null || dest.realtimeArrivalDateTime == null) {
            Duration.ZERO
        } else {
            Duration.between(start.realtimeDepartureDateTime, dest.realtimeArrivalDateTime)
        }
        val durationString = stringResource(R.string.common_time_minutes, duration.toMinutes().toString())
        // stopsCount selects the plural form and is also passed as the first format argument,
        // followed by the duration string.
        return pluralStringResource(R.plurals.route_schedule_line_steps, stopsCount, stopsCount.toString(), durationString)
    }

    fun isPlatformType() = line.transportationType is SpecialTransportRoot

    /**
     * updateWithTrip passes this result as hasRealtime for both ends.
     */
    fun isFootpathType() = line.transportationType is NamedTransportType

    /**
     * Verifies [tripResponse] describes the same trip as this section.
     */
    fun matchesTrip(tripResponse: TripSegment): Boolean =
        start.plannedDepartureDateTime == tripResponse.begin.time.toLocalDateTime() &&
            dest.plannedArrivalDateTime == tripResponse.end.time.toLocalDateTime() &&
            start.place.name == tripResponse.begin.location.name &&
            dest.place.name == tripResponse.end.location.name
}
