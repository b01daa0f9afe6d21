/*
 * Converts between JSON objects and Departure through Moshi, handing each value to child adapters
 * built once per instance. fromJson reads keys in any order into locals and records in a bit mask
 * which of the ten optional keys were present. When all were present it calls the primary
 * constructor; otherwise it invokes Kotlin's synthetic default-arguments constructor, found by
 * reflection and cached, so absent keys get their declared defaults. toJson writes every property
 * back under the same names.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
class DepartureJsonAdapter(moshi: Moshi) : JsonAdapter<Departure>() {
    /**
     * The position of each name is the index selectName returns, so reordering this list must be
     * matched in the branches of fromJson and in the mask bit each branch clears.
     */
    private val options = JsonReader.Options.of(
        "line",
        "directionId",
        "timeOffset",
        "delay",
        "extra",
        "cancelled",
        "serviceId",
        "station",
        "platform",
        "realtimePlatform",
        "attributes"
    )

    /**
     * A JSON null from this adapter is rejected in fromJson, since line is not nullable.
     */
    private val lineAdapter = moshi.adapter<Service>(
        Service::class.java,
        emptySet(),
        "line"
    )
    /**
     * One boxed Int adapter serves directionId, timeOffset, delay and serviceId; the boxed class
     * lets null values through.
     */
    private val integerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "directionId"
    )
    /**
     * Shared by extra and cancelled.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "extra"
    )
    private val stationAdapter = moshi.adapter<SDName?>(
        SDName::class.java,
        emptySet(),
        "station"
    )
    /**
     * Shared by platform and realtimePlatform.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "platform"
    )
    /**
     * Built for the parameterized type List<Attribute>, so elements go through Moshi's adapter for
     * Attribute.
     */
    private val attributesAdapter = moshi.adapter<List<Attribute>?>(
        Types.newParameterizedType(
            List::class.java,
            Attribute::class.java
        ),
        emptySet(),
        "attributes"
    )

    // Provides thread-safe lazy initialization for the constructor
    @Volatile
    private var constructorRef: Constructor<Departure>? = null

    override fun fromJson(reader: JsonReader): Departure? {
        reader.beginObject()

        // Bit n stands for constructor parameter n, and a set bit makes the synthetic constructor
        // use that parameter's default, so each branch clears its bit once the key is read; bit 0
        // stays set because line has no default.
        var mask = -1 // Initialize mask to all bits set (0xFFFFFFFF)

        var lineVal: Service? = null
        var directionIdVal: Int? = null
        var timeOffsetVal: Int? = null
        var delayVal: Int? = null
        var extraVal: Boolean? = null
        var cancelledVal: Boolean? = null
        var serviceIdVal: Int? = null
        var stationVal: SDName? = null
        var platformVal: String? = null
        var realtimePlatformVal: String? = null
        var attributesVal: List<Attribute>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null line fails here; a missing line is caught after the loop.
                    lineVal = lineAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("line", "line", reader)
                }

                1 -> {
                    // The bit is cleared even when the value is null, so an explicit JSON null
                    // stays null instead of being replaced by the default.
                    directionIdVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    timeOffsetVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    delayVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    // Thus "extra": null yields null, and only a missing key yields the default
                    // false.
                    extraVal = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    cancelledVal = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    serviceIdVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    stationVal = stationAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    platformVal = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    realtimePlatformVal = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    attributesVal = attributesAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fast-path: All properties were available
        if (mask == 0xFFFFF801.toInt()) {
            // Reached when all ten optional keys were read: clearing bits 1 to 10 (0x7FE) from -1
            // leaves 0xFFFFF801.
            return Departure(
                line = lineVal ?: throw Util.missingProperty("line", "line", reader),
                directionId = directionIdVal,
                timeOffset = timeOffsetVal,
                delay = delayVal,
                extra = extraVal,
                cancelled = cancelledVal,
                serviceId = serviceIdVal,
                station = stationVal,
                platform = platformVal,
                realtimePlatform = realtimePlatformVal,
                attributes = attributesVal
            )
        }

        // Fallback: Use reflection if some properties were missing
        val localConstructor = constructorRef ?: run {
            // The parameters are the eleven properties followed by the int mask and marker that
            // Kotlin adds for default arguments. For example, JSON without delay and extra leaves
            // mask 0xFFFFF819, so those two get null and false.
            val newConstructor = Departure::class.java.getDeclaredConstructor(
                Service::class.java, // line
                Int::class.javaObjectType, // directionId
                Int::class.javaObjectType, // timeOffset
                Int::class.javaObjectType, // delay
                Boolean::class.javaObjectType, // extra
                Boolean::class.javaObjectType, // cancelled
                Int::class.javaObjectType, // serviceId
                SDName::class.java, // station
                String::class.java, // platform
                String::class.java, // realtimePlatform
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // A concurrent first call may look the constructor up twice, but both lookups find an
            // equivalent one, so the later write only repeats work.
            constructorRef = newConstructor
            newConstructor
        }

        // Checked before the reflective call so that a missing key surfaces as Moshi's
        // missing-property error rather than as null reaching a non-null parameter.
        val lineArgumentOrException = lineVal ?: throw Util.missingProperty("line", "line", reader)
        return localConstructor.newInstance(
            lineArgumentOrException, // line
            directionIdVal, // directionId
            timeOffsetVal, // timeOffset
            delayVal, // delay
            extraVal, // extra
            cancelledVal, // cancelled
            serviceIdVal, // serviceId
            stationVal, // station
            platformVal, // platform
            realtimePlatformVal, // realtimePlatform
            attributesVal, // attributes
            mask, // mask
            null // constructorMarker
        )
    }

    /**
     * Writes all eleven keys in options order, each through the same adapter that fromJson uses
     * for it.
     */
    override fun toJson(writer: JsonWriter, value: Departure?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("line")
        lineAdapter.toJson(writer, value.line)

        writer.name("directionId")
        integerAdapter.toJson(writer, value.directionId)

        writer.name("timeOffset")
        integerAdapter.toJson(writer, value.timeOffset)

        writer.name("delay")
        integerAdapter.toJson(writer, value.delay)

        writer.name("extra")
        booleanAdapter.toJson(writer, value.extra)

        writer.name("cancelled")
        booleanAdapter.toJson(writer, value.cancelled)

        writer.name("serviceId")
        integerAdapter.toJson(writer, value.serviceId)

        writer.name("station")
        stationAdapter.toJson(writer, value.station)

        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)

        writer.name("realtimePlatform")
        stringAdapter.toJson(writer, value.realtimePlatform)

        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)

        writer.endObject()
    }

    /**
     * Capacity 31 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(Departure)")
    }
}
