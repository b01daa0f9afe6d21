/*
 * Converts PathSegment objects to and from JSON objects with Moshi. Each property goes through an
 * adapter looked up once from the given Moshi instance. fromJson matches names against a fixed
 * option table and gathers the values in local variables. It then builds the object through the
 * primary constructor, or, when some defaulted properties were absent, through a constructor found
 * by reflection that takes a bit mask of the missing parameters; that constructor is cached in a
 * volatile field after the first lookup. toJson writes all thirteen properties in one fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Reads and writes PathSegment from/to JSON.
 */
internal class PathSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathSegment>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson and the mask bit used for each defaulted property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startStopPointKey", "endStopPointKey", "startStationName", "startStationKey", "endStationName", "endStationKey", "track", "destination", "startDateTime", "endDateTime", "realtimeDelay", "isFirst", "isLast")
    /**
     * This one adapter serves all seven String properties: the four keys, the two station names
     * and destination.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "startStopPointKey")
    private val trackAdapter: JsonAdapter<VehicleMapPath> = moshi.adapter<VehicleMapPath>(VehicleMapPath::class.java, emptySet(), "track")
    /**
     * Shared by startDateTime and endDateTime; the nullable Long is requested as the boxed
     * java.lang.Long type.
     */
    private val startDateTimeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "startDateTime")
    private val realtimeDelayAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "realtimeDelay")
    /**
     * Shared by isFirst and isLast.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isFirst")

    /**
     * Filled by the first fromJson call that needs the defaults constructor. Concurrent first
     * calls may each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PathSegment>? = null

    override fun toString(): String {
        // Capacity is 20 + 11 + 2 = 33, the exact length of GeneratedJsonAdapter(PathSegment).
        val capacity = "GeneratedJsonAdapter".length + "PathSegment".length + 2
        val builderAction: StringBuilder.() -> Unit = { append("GeneratedJsonAdapter").append("(").append("PathSegment").append(')') }
        return buildString(capacity, builderAction)
    }

    override fun fromJson(reader: JsonReader): PathSegment {
        reader.beginObject()
        // All bits start set. Each of the five defaulted properties clears its own bit (0x100 for
        // index 8 up to 0x1000 for index 12) when its name appears, even with a JSON null value,
        // so a bit still set afterwards means that property was absent.
        var mask0 = -1
        var startStopPointKey: String? = null
        var endStopPointKey: String? = null
        var startStationName: String? = null
        var startStationKey: String? = null
        var endStationName: String? = null
        var endStationKey: String? = null
        var track: VehicleMapPath? = null
        var destination: String? = null
        var startDateTime: Long? = null
        var endDateTime: Long? = null
        var realtimeDelay: Int? = null
        var isFirst: Boolean? = null
        var isLast: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their whole value, so extra fields
                    // in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails here at once, while an
                    // absent one fails only after the object ends, through missingProperty. A
                    // repeated name overwrites the earlier value.
                    startStopPointKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startStopPointKey", "startStopPointKey", reader)
                }
                1 -> {
                    endStopPointKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endStopPointKey", "endStopPointKey", reader)
                }
                2 -> {
                    startStationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startStationName", "startStationName", reader)
                }
                3 -> {
                    startStationKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startStationKey", "startStationKey", reader)
                }
                4 -> {
                    endStationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endStationName", "endStationName", reader)
                }
                5 -> {
                    endStationKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endStationKey", "endStationKey", reader)
                }
                6 -> {
                    track = trackAdapter.fromJson(reader) ?: throw unexpectedNull("track", "track", reader)
                }
                7 -> {
                    destination = stringAdapter.fromJson(reader) ?: throw unexpectedNull("destination", "destination", reader)
                }
                8 -> {
                    // There is no null check here: a JSON null is kept and the bit is still
                    // cleared, so the constructor receives null rather than the declared default.
                    startDateTime = startDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    endDateTime = startDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    realtimeDelay = realtimeDelayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isFirst = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isLast = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // -7937 is -1 with bits 0x100 through 0x1000 (together 0x1F00, or 7936) cleared, which
        // means all five defaulted properties were present and the plain constructor can be used.
        // If realtimeDelay is absent, for example, bit 0x400 stays set, mask0 is -6913, and the
        // else branch runs.
        return if (mask0 == -7937) {
            PathSegment(
                startStopPointKey = startStopPointKey ?: throw missingProperty("startStopPointKey", "startStopPointKey", reader),
                endStopPointKey = endStopPointKey ?: throw missingProperty("endStopPointKey", "endStopPointKey", reader),
                startStationName = startStationName ?: throw missingProperty("startStationName", "startStationName", reader),
                startStationKey = startStationKey ?: throw missingProperty("startStationKey", "startStationKey", reader),
                endStationName = endStationName ?: throw missingProperty("endStationName", "endStationName", reader),
                endStationKey = endStationKey ?: throw missingProperty("endStationKey", "endStationKey", reader),
                track = track ?: throw missingProperty("track", "track", reader),
                destination = destination ?: throw missingProperty("destination", "destination", reader),
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                realtimeDelay = realtimeDelay,
                isFirst = isFirst,
                isLast = isLast,
            )
        } else {
            // The Kotlin defaults constructor takes the thirteen values, then the Int mask whose
            // set bits select declared defaults, then a marker argument passed as null. Required
            // values are still checked for absence before the call.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PathSegment> = constructorRef ?: PathSegment::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, VehicleMapPath::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(startStopPointKey ?: throw missingProperty("startStopPointKey", "startStopPointKey", reader), endStopPointKey ?: throw missingProperty("endStopPointKey", "endStopPointKey", reader), startStationName ?: throw missingProperty("startStationName", "startStationName", reader), startStationKey ?: throw missingProperty("startStationKey", "startStationKey", reader), endStationName ?: throw missingProperty("endStationName", "endStationName", reader), endStationKey ?: throw missingProperty("endStationKey", "endStationKey", reader), track ?: throw missingProperty("track", "track", reader), destination ?: throw missingProperty("destination", "destination", reader), startDateTime, endDateTime, realtimeDelay, isFirst, isLast, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PathSegment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written even for null optional values; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("startStopPointKey")
        stringAdapter.toJson(writer, value.startStopPointKey)
        writer.name("endStopPointKey")
        stringAdapter.toJson(writer, value.endStopPointKey)
        writer.name("startStationName")
        stringAdapter.toJson(writer, value.startStationName)
        writer.name("startStationKey")
        stringAdapter.toJson(writer, value.startStationKey)
        writer.name("endStationName")
        stringAdapter.toJson(writer, value.endStationName)
        writer.name("endStationKey")
        stringAdapter.toJson(writer, value.endStationKey)
        writer.name("track")
        trackAdapter.toJson(writer, value.track)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("startDateTime")
        startDateTimeAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime")
        startDateTimeAdapter.toJson(writer, value.endDateTime)
        writer.name("realtimeDelay")
        realtimeDelayAdapter.toJson(writer, value.realtimeDelay)
        writer.name("isFirst")
        booleanAdapter.toJson(writer, value.isFirst)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value.isLast)
        writer.endObject()
    }
}
