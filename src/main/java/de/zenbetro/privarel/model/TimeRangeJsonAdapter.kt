/*
 * Reads and writes TimeRange as a JSON object with optional "begin" and "end" keys, both handled
 * by one OffsetDateTime adapter taken from the Moshi instance. fromJson records in a bitmask which
 * keys appeared. When both did, it calls the constructor directly; otherwise it calls TimeRange's
 * synthetic defaults constructor by reflection, so absent keys take their declared defaults.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<TimeRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("begin", "end")
    private val dateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "begin")
    /**
     * Reflection result reused across calls; concurrent first calls may each look it up, and the
     * last write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<TimeRange>? = null

    override fun fromJson(reader: JsonReader): TimeRange {
        reader.beginObject()
        var begin: OffsetDateTime? = null
        var end: OffsetDateTime? = null
        // One bit per defaulted parameter, cleared once its value has been read
        var mask = -1

        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    begin = dateTimeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    end = dateTimeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing the 1 and 2 bits from -1 gives -4, so this means both keys appeared, even with
        // null values. With only "begin" present the mask is -2, and the reflective path supplies
        // the default for end.
        return if (mask == -4) {
            TimeRange(begin, end)
        } else {
            val ctor = cachedConstructor ?: TimeRange::class.java
                .getDeclaredConstructor(OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
            ctor.newInstance(begin, end, mask, null)
        }
    }

    /**
     * Always emits both keys. A null TimeRange is rejected here, so callers needing nullable
     * output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TimeRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin")
        dateTimeAdapter.toJson(writer, value.begin)
        writer.name("end")
        dateTimeAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TimeRange)"
}
