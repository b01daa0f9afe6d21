/*
 * Converts IndividualTrack to and from a JSON object with Moshi. fromJson requires type and treats
 * time and length as optional, recording in a bit mask which optional keys were seen. That mask
 * chooses between the direct constructor and a cached reflective default-arguments constructor.
 * toJson writes type, time and length in that order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.JourneyMode
import java.lang.reflect.Constructor

/** JsonAdapter for the [IndividualTrack] data class. */
@Suppress("NAME_SHADOWING", "RedundantNullableReturnType")
internal class IndividualTrackJsonAdapter(moshi: Moshi) : JsonAdapter<IndividualTrack>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "time", "length")

    private val typeAdapter: JsonAdapter<JourneyMode> =
        moshi.adapter(JourneyMode::class.java, emptySet(), "type")

    /**
     * This adapter is also used for length, as both fields are nullable Int values read as boxed
     * integers.
     */
    private val timeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<IndividualTrack>? = null

    override fun fromJson(reader: JsonReader): IndividualTrack? {
        reader.beginObject()
        var type: JourneyMode? = null
        var time: Int? = null
        var length: Int? = null
        // Bit 1 stands for time and bit 2 for length; each key clears its bit even when its value
        // is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type throws unexpectedNull here, while an absent type throws
                // missingProperty after the loop.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> { time = timeAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { length = timeAdapter.fromJson(reader); mask = mask and -5 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -7 means bits 2 and 4 are both cleared. For example, an object with type and time but no
        // length leaves the mask at -3, so the reflective branch runs and length takes its default
        // null.
        return if (mask == -7) {
            IndividualTrack(type ?: throw Util.missingProperty("type", "type", reader), time, length)
        } else {
            // The constructor is resolved once by reflection and then reused from constructorRef;
            // the primitive Int parameter receives the mask.
            val constructorRef = this.constructorRef ?: IndividualTrack::class.java.getDeclaredConstructor(
                JourneyMode::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(type ?: throw Util.missingProperty("type", "type",
                reader), time, length, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IndividualTrack?) {
        // Null input is rejected; wrap this adapter with nullSafe() to accept it.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("length")
        timeAdapter.toJson(writer, value_.length)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IndividualTrack)"

}
