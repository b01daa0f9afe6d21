package de.zenbetro.privarel.model

import annotations.JsonAdapter
import annotations.JsonReader
import annotations.Moshi
import annotations.ScopedWriter
import com.google.crypto.tink.shaded.protobuf.i_2
import app.json.JsonUtil

/**
 * Adapter for ScheduleElementLight; all three properties are required non-null strings, so no
 * defaults constructor or mask is needed.
 */
class ScheduleElementLightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleElementLight>() {
    /**
     * Index order must match the when branches in fromJson.
     */
    val options: i_2 =
        i_2.d("departureStationId", "arrivalStationId", "lineId")
    /**
     * One String adapter serves all three properties; the name given only labels it.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "departureStationId")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleElementLight)"

    override fun fromJson(reader: JsonReader): ScheduleElementLight {
        reader.beginObject()
        var departureStationId: String? = null
        var arrivalStationId: String? = null
        var lineId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null is rejected at once, reported as unexpected null rather
                    // than missing.
                    departureStationId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "departureStationId",
                                "departureStationId",
                                reader,
                            )
                }

                1 -> {
                    arrivalStationId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "arrivalStationId",
                                "arrivalStationId",
                                reader,
                            )
                }

                2 -> {
                    lineId =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lineId", "lineId", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, in declaration order, so the
        // first missing property listed is the one reported.
        return if (departureStationId == null) {
            throw JsonUtil.missingProperty("departureStationId", "departureStationId", reader)
        } else if (arrivalStationId == null) {
            throw JsonUtil.missingProperty("arrivalStationId", "arrivalStationId", reader)
        } else if (lineId == null) {
            throw JsonUtil.missingProperty("lineId", "lineId", reader)
        } else {
            ScheduleElementLight(
                departureStationId = departureStationId,
                arrivalStationId = arrivalStationId,
                lineId = lineId,
            )
        }
    }

    override fun toJson(
        writer: ScopedWriter,
        value: ScheduleElementLight?,
    ) {
        // Null values are refused; wrap in nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
