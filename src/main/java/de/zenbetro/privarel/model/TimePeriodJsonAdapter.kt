/*
 * Converts TimePeriod objects to and from JSON with Moshi, using one string adapter for both
 * properties. Both keys are required: a JSON null is rejected as soon as it is read, and an absent
 * key raises missingProperty once the object has ended, so no default handling or reflective
 * constructor is needed. Unknown keys are skipped, and toJson writes begin then end.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class TimePeriodJsonAdapter(moshi: Moshi) : JsonAdapter<TimePeriod>() {
    private val options = JsonReader.Options.of("begin", "end")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "begin")


    override fun fromJson(reader: JsonReader): TimePeriod {
        reader.beginObject()
        var begin: String? = null
        var end: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    begin = stringAdapter.fromJson(reader)
                    if (begin == null) {
                        throw unexpectedNull("begin", "begin", reader)
                    }
                }
                1 -> {
                    end = stringAdapter.fromJson(reader)
                    if (end == null) {
                        throw unexpectedNull("end", "end", reader)
                    }
                }
            }
        }
        reader.endObject()
        // With a repeated key, the last value read is the one passed here.
        return TimePeriod(begin ?: throw missingProperty("begin", "begin", reader), end
                ?: throw missingProperty("end", "end", reader))
    }

    override fun toJson(writer: JsonWriter, value: TimePeriod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin")
        stringAdapter.toJson(writer, value.begin)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 equals "GeneratedJsonAdapter(" (21) plus "TimePeriod" (10) plus ")" (1).
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("TimePeriod")
            append(')')
        }
    }
}
