/*
 * Converts ScheduleElementLight objects to and from JSON objects. One String adapter reads and
 * writes all three properties. fromJson matches keys through the options table, keeps the last
 * value seen for each key, and builds the object only once all three are known. Every property is
 * required and non-null, so there is no default handling, bit mask or reflective constructor.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class ScheduleElementLightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleElementLight>() {
    /**
     * The order of these names fixes the branch indices below: 0 departureStationId, 1
     * arrivalStationId, 2 lineId.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("departureStationId", "arrivalStationId", "lineId")
    /**
     * Shared by all three properties because each is a String. The field name only feeds Moshi's
     * error messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "departureStationId")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleElementLight)"

    override fun fromJson(reader: JsonReader): ScheduleElementLight {
        reader.beginObject()
        var departureStationId: String? = null
        var arrivalStationId: String? = null
        var lineId: String? = null
        while (reader.hasNext()) {
            // An unmatched key yields -1, and that key and its value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails here at once, whereas a missing key is reported only after
                    // the object has been read.
                    departureStationId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "departureStationId",
                                "departureStationId",
                                reader,
                            )
                }

                1 -> {
                    arrivalStationId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "arrivalStationId",
                                "arrivalStationId",
                                reader,
                            )
                }

                2 -> {
                    lineId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineId", "lineId", reader)
                }
            }
        }
        reader.endObject()
        // Missing properties are checked in declaration order, so an object lacking both
        // arrivalStationId and lineId reports only arrivalStationId.
        return if (departureStationId == null) {
            throw Util.missingProperty("departureStationId", "departureStationId", reader)
        } else if (arrivalStationId == null) {
            throw Util.missingProperty("arrivalStationId", "arrivalStationId", reader)
        } else if (lineId == null) {
            throw Util.missingProperty("lineId", "lineId", reader)
        } else {
            ScheduleElementLight(
                departureStationId = departureStationId,
                arrivalStationId = arrivalStationId,
                lineId = lineId,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScheduleElementLight?,
    ) {
        // Writing null is refused; a nullSafe() wrapper writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all three keys in a fixed order.
        writer.beginObject()
        writer.name("departureStationId")
        stringAdapter.toJson(writer, value.departureStationId)
        writer.name("arrivalStationId")
        stringAdapter.toJson(writer, value.arrivalStationId)
        writer.name("lineId")
        stringAdapter.toJson(writer, value.lineId)
        writer.endObject()
    }
}
