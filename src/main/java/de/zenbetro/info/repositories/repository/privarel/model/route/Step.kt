/*
 * Models one stop along a route, with planned and realtime arrival and departure times, delays,
 * platforms and a cancelled flag, read from JSON through a generated Moshi adapter and passed
 * between components as a `Parcelable`. `withTripPoint` returns an updated copy from a trip-point
 * response, and the getters prefer realtime values over planned ones. `computePlaceKey` derives a
 * key from the place and the planned times only, so it does not change when realtime data arrives.
 * The other methods build an accessibility description of a time and convert the stop into a
 * trip-location request object. Writing to a parcel is done here, while reading is delegated to
 * `RouteParcelCreator`.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common.util.getContext
import app.compose.util.formatLocalizedDateTime as formatLocalizedDateTimeWithDefaults
import app.feature.support.toLocalDateTime
import app.journey.serializers.LocationKind
import app.journey.serializers.NamedLocation
import app.journey.serializers.Station
import app.journey.serializers.TripPointLocationLocation
import app.journey.serializers.TripPointPosition
import app.journey.serializers.TripPointResponse
import app.places.AddressType
import app.places.CoordinateLocationType
import app.places.CurrentLocationType
import app.places.PoiLocationType
import app.places.StationPlaceType
import app.route.mode.RouteParcelCreator
import app.text.appendPart
import kotlinx.datetime.Instant as Timestamp
import com.squareup.moshi.JsonClass
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.FormatStyle

@JsonClass(generateAdapter = true)
data class Step(
    val place: Place,
    val plannedArrivalDateTime: LocalDateTime?,
    val realtimeArrivalDateTime: LocalDateTime?,
    val arrivalDelay: Long,
    val plannedDepartureDateTime: LocalDateTime?,
    val realtimeDepartureDateTime: LocalDateTime?,
    val departureDelay: Long,
    val cancelled: Boolean,
    val plannedPlatform: String?,
    val realtimePlatform: String?,
    val realtime: Boolean,
) : Parcelable {

    /**
     * Only one side changes: `isArrival` picks arrival or departure, and the other side keeps its
     * current realtime time and delay. Planned times are never touched. Example: arrival with time
     * T and delay 120 gives realtime arrival T+120s and `arrivalDelay` 120. A null delay gives T
     * unshifted, delay 0 and `realtime` false.
     */
    fun withTripPoint(tripPoint: TripPointResponse, isArrival: Boolean, hasRealtime: Boolean): Step {
        // The trip point's time and delay update either the arrival or the departure side.
        val timestamp: Timestamp = tripPoint.time
        val delay: Int? = tripPoint.delay
        val newArrivalDateTime = if (isArrival) {
            timestamp.toLocalDateTime().plusSeconds(delay?.toLong() ?: 0)
        } else {
            realtimeArrivalDateTime
        }
        val newArrivalDelay = if (isArrival) {
            delay?.toLong() ?: 0
        } else {
            arrivalDelay
        }
        val newDepartureDateTime = if (isArrival) {
            realtimeDepartureDateTime
        } else {
            timestamp.toLocalDateTime().plusSeconds(delay?.toLong() ?: 0)
        }
        val newDepartureDelay = if (isArrival) {
            departureDelay
        } else {
            delay?.toLong() ?: 0
        }
        // A missing cancellation flag counts as not cancelled, and it replaces any earlier value
        // rather than keeping it.
        val cancelled = tripPoint.cancelled ?: false

        // For a location that is not a `Station`, this is null, so `copy` below clears any
        // previous realtime platform.
        val station = tripPoint.location as? Station

        return copy(
            realtimeArrivalDateTime = newArrivalDateTime,
            arrivalDelay = newArrivalDelay,
            realtimeDepartureDateTime = newDepartureDateTime,
            departureDelay = newDepartureDelay,
            cancelled = cancelled,
            realtimePlatform = station?.realtimePlatform,
            realtime = delay != null && hasRealtime
        )
    }

    fun getArrivalDateTime(): LocalDateTime? {
        return realtimeArrivalDateTime ?: plannedArrivalDateTime
    }

    fun getDepartureDateTime(): LocalDateTime? {
        return realtimeDepartureDateTime ?: plannedDepartureDateTime
    }

    /**
     * Keyed on planned times and not realtime ones, so a stop keeps its key when `withTripPoint`
     * updates it. Equal places and planned times give equal keys, but as a hash value the key may
     * collide.
     */
    fun computePlaceKey(): Int {
        // Coordinate-like places are keyed by their coordinate truncated to four decimals.
        val place: Place = place
        val name = when (place.placeType) {
            is CoordinateLocationType, is CurrentLocationType, is AddressType -> {
                // `RoundingMode.DOWN` truncates toward zero, e.g. 53.55119 becomes 53.5511 and
                // -9.99999 becomes -9.9999, so nearby points within the same fourth decimal share
                // a key; a null coordinate makes the name null.
                place.coordinate?.let {
                    Coordinate(
                        lat = it.lat.toBigDecimal().setScale(4, RoundingMode.DOWN).toDouble(),
                        lng = it.lng.toBigDecimal().setScale(4, RoundingMode.DOWN).toDouble()
                    )
                }
            }
            else -> place.fullName
        }
        return listOf(name, plannedDepartureDateTime, plannedArrivalDateTime).hashCode()
    }

    fun getPlatform(): String? {
        return realtimePlatform ?: plannedPlatform
    }

    @Composable
    fun getTimeContentDescription(isDeparture: Boolean): String {
        val stringBuilder = StringBuilder()
        val realtime = if (isDeparture) {
            realtimeDepartureDateTime
        } else {
            realtimeArrivalDateTime
        }
        val planned = if (isDeparture) {
            plannedDepartureDateTime
        } else {
            plannedArrivalDateTime
        }
        val realtimeDateTimeString = (realtime ?: planned)?.formatLocalizedDateTimeWithDefaults(
            context = getContext(),
            timeStyle = FormatStyle.SHORT,
            timeZoneAbbrev = true
        ) ?: ""
        val realtimeString = stringResource(R.string.a11y_realtime)
        // Example: planned 10:00 and realtime 10:05 keep 10:00 so that it can be read out after
        // "instead"; with equal times or a missing one, the planned part is dropped.
        val plannedNotEqualRealtime = if (planned == null || realtime == null || planned.isEqual(realtime)) {
            null
        } else {
            planned
        }

        val plannedDateTimeString = plannedNotEqualRealtime?.formatLocalizedDateTimeWithDefaults(
            context = getContext(),
            timeStyle = FormatStyle.SHORT
        )
        val ordinallyString = stringResource(R.string.a11y_instead)

        stringBuilder.appendPart(realtimeDateTimeString)

        if (this.realtime) {
            stringBuilder.appendPart(realtimeString)
        }

        // Guards the label so that "instead" is never announced without a planned time after it.
        if (plannedDateTimeString?.isNotBlank() == true) {
            stringBuilder.appendPart(ordinallyString)
        }

        stringBuilder.appendPart(plannedDateTimeString)
        return stringBuilder.toString()
    }

    companion object {
        /**
         * Parcel reading is done by `RouteParcelCreator`, so it must read the fields in the order
         * `writeToParcel` writes them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = RouteParcelCreator(14)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format; booleans are written as 1 or 0, and the
     * date-times via `writeSerializable`, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        place.writeToParcel(parcel, flags)
        parcel.writeSerializable(plannedArrivalDateTime)
        parcel.writeSerializable(realtimeArrivalDateTime)
        parcel.writeLong(arrivalDelay)
        parcel.writeSerializable(plannedDepartureDateTime)
        parcel.writeSerializable(realtimeDepartureDateTime)
        parcel.writeLong(departureDelay)
        parcel.writeInt(if (cancelled) 1 else 0)
        parcel.writeString(plannedPlatform)
        parcel.writeString(realtimePlatform)
        parcel.writeInt(if (realtime) 1 else 0)
    }

    /**
     * Returns null when the place has no coordinate; the `return` inside `let` leaves the whole
     * function with the built location.
     */
    fun toTripLocation(): NamedLocation? {
        val place = place
        val name = place.combinedName
        val coordinate = place.coordinate
        return coordinate?.let {
            val position = TripPointPosition(
                it.lat,
                it.lng,
                "EPSG_4326"
            )
            // `checkNotNull` throws `IllegalStateException` for any place type not listed; the
            // current location is sent as a plain coordinate.
            val type = checkNotNull(
                when (place.placeType) {
                    is StationPlaceType -> LocationKind.STATION
                    is AddressType -> LocationKind.ADDRESS
                    is PoiLocationType -> LocationKind.POI
                    is CoordinateLocationType -> LocationKind.COORDINATE
                    is CurrentLocationType -> LocationKind.COORDINATE
                    else -> null
                }
            )

            return when (type) {
                LocationKind.STATION -> {
                    // Only stations carry an id (empty string when `globalId` is null) and a
                    // platform, which `getPlatform` takes from realtime data when present.
                    Station(
                        name,
                        position,
                        type,
                        place.globalId.orEmpty(),
                        getPlatform()
                    )
                }
                LocationKind.POI -> TripPointLocationLocation(
                    name,
                    position,
                    type
                )
                LocationKind.ADDRESS -> TripPointLocationLocation(
                    name,
                    position,
                    type
                )
                LocationKind.COORDINATE -> TripPointLocationLocation(
                    name,
                    position,
                    type
                )
            }
        }
    }
}
