/*
 * Reads and writes Step objects as JSON objects through Moshi. The constructor looks up one
 * delegate adapter per value type. fromJson collects the fields into nullable locals by matching
 * names against options, checks the required ones and then calls the Step constructor. toJson
 * writes every field back in a fixed order through the same delegates. The required properties are
 * place, arrivalDelay, departureDelay, cancelled and realtime; the date-times and platforms may be
 * absent or null.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime

/**
 * Construction fails if the Moshi instance cannot supply an adapter for any of the five value
 * types; all fields are vals set once here.
 */
class StepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Step>() {
    /**
     * selectName returns the position of the matched name in this list, so the order must match
     * the when branches in fromJson: place is 0, realtime is 10, and an unlisted name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("place", "plannedArrivalDateTime",
        "realtimeArrivalDateTime", "arrivalDelay", "plannedDepartureDateTime",
        "realtimeDepartureDateTime", "departureDelay", "cancelled", "plannedPlatform",
        "realtimePlatform", "realtime")

    /**
     * The trailing name passed to each lookup only labels the error raised when Moshi has no
     * adapter for the type.
     */
    private val placeAdapter: JsonAdapter<Place> = moshi.adapter(Place::class.java, emptySet(),
        "place")

    /**
     * One LocalDateTime adapter serves all four date-time fields, typed nullable so those fields
     * can hold null.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "plannedArrivalDateTime")

    /**
     * Looked up with the primitive long type and shared by arrivalDelay and departureDelay;
     * booleanAdapter is likewise shared by cancelled and realtime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "arrivalDelay")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "cancelled")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "plannedPlatform")

    /**
     * Capacity 26 equals the length of the returned text, 20 characters plus the 6 of "(Step)", so
     * the builder never grows.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Step)") }

    override fun fromJson(reader: JsonReader): Step {
        // Each local stays null until its name is read, which is how the checks after endObject
        // tell a missing property from a present one; a repeated name overwrites the earlier
        // value.
        var place: Place? = null
        var plannedArrivalDateTime: LocalDateTime? = null
        var realtimeArrivalDateTime: LocalDateTime? = null
        var arrivalDelay: Long? = null
        var plannedDepartureDateTime: LocalDateTime? = null
        var realtimeDepartureDateTime: LocalDateTime? = null
        var departureDelay: Long? = null
        var cancelled: Boolean? = null
        var plannedPlatform: String? = null
        var realtimePlatform: String? = null
        var realtime: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    place = placeAdapter.fromJson(reader)
                    // An explicit JSON null for place fails at once with the current path; an
                    // absent place fails only after the object ends.
                    if (place == null) {
                        throw Util.unexpectedNull("place", "place", reader)
                    }
                }
                1 -> {
                    // Optional field: an explicit null and an absent key both leave it null.
                    plannedArrivalDateTime = localDateTimeAdapter.fromJson(reader)
                }
                2 -> {
                    realtimeArrivalDateTime = localDateTimeAdapter.fromJson(reader)
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("arrivalDelay", "arrivalDelay", reader)
                    } else {
                        arrivalDelay = value
                    }
                }
                4 -> plannedDepartureDateTime = localDateTimeAdapter.fromJson(reader)
                5 -> realtimeDepartureDateTime = localDateTimeAdapter.fromJson(reader)
                6 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("departureDelay", "departureDelay", reader)
                    } else {
                        departureDelay = value
                    }
                }
                7 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("cancelled", "cancelled", reader)
                    } else {
                        cancelled = value
                    }
                }
                8 -> plannedPlatform = stringAdapter.fromJson(reader)
                9 -> realtimePlatform = stringAdapter.fromJson(reader)
                10 -> {
                    realtime = booleanAdapter.fromJson(reader)
                    if (realtime == null) {
                        throw Util.unexpectedNull("realtime", "realtime", reader)
                    }
                }
                -1 -> {
                    // Unknown names are consumed together with their whole value, nested objects
                    // included, so the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in the order place, arrivalDelay, departureDelay, cancelled, realtime, and
        // only the first missing one is reported: an object holding only place fails on
        // arrivalDelay.
        if (place == null) {
            throw Util.missingProperty("place", "place", reader)
        } else if (arrivalDelay == null) {
            throw Util.missingProperty("arrivalDelay", "arrivalDelay", reader)
        } else {
            val arrivalDelayTemp = arrivalDelay
            if (departureDelay == null) {
                throw Util.missingProperty("departureDelay", "departureDelay", reader)
            } else {
                val departureDelayTemp = departureDelay
                if (cancelled == null) {
                    throw Util.missingProperty("cancelled", "cancelled", reader)
                } else {
                    val cancelledTemp = cancelled
                    return if (realtime == null) {
                        throw Util.missingProperty("realtime", "realtime", reader)
                    } else {
                        // All required values are known non-null here; optional date-times and
                        // platforms pass through as read, possibly null.
                        Step(place,
                            plannedArrivalDateTime, realtimeArrivalDateTime, arrivalDelayTemp,
                            plannedDepartureDateTime, realtimeDepartureDateTime,
                            departureDelayTemp, cancelledTemp,
                            plannedPlatform, realtimePlatform, realtime)
                    }
                }
            }
        }
    }

    /**
     * Writes all eleven names in a fixed order whatever was present on read; whether a null
     * optional value appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Step?) {
        // A null Step is refused with NullPointerException rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("place")
            placeAdapter.toJson(writer, value.place)
            writer.name("plannedArrivalDateTime")
            localDateTimeAdapter.toJson(writer, value.plannedArrivalDateTime)
            writer.name("realtimeArrivalDateTime")
            localDateTimeAdapter.toJson(writer, value.realtimeArrivalDateTime)
            writer.name("arrivalDelay")
            longAdapter.toJson(writer, value.arrivalDelay)
            writer.name("plannedDepartureDateTime")
            localDateTimeAdapter.toJson(writer, value.plannedDepartureDateTime)
            writer.name("realtimeDepartureDateTime")
            localDateTimeAdapter.toJson(writer, value.realtimeDepartureDateTime)
            writer.name("departureDelay")
            longAdapter.toJson(writer, value.departureDelay)
            writer.name("cancelled")
            booleanAdapter.toJson(writer, value.cancelled)
            writer.name("plannedPlatform")
            stringAdapter.toJson(writer, value.plannedPlatform)
            writer.name("realtimePlatform")
            stringAdapter.toJson(writer, value.realtimePlatform)
            writer.name("realtime")
            booleanAdapter.toJson(writer, value.realtime)
            writer.endObject()
        }
    }
}
