/*
 * Converts Journey to and from JSON with Moshi in a single pass over the object. Each key is
 * matched by its index in options to a delegate adapter, and the values are held in locals while
 * mask0 records whether realtime and segments appeared. Once the object closes, the three required
 * values are checked. The instance is built directly when both optional keys were read; otherwise
 * it is built through the cached default-arguments constructor. toJson writes all five properties
 * in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import app.transit.BusLineCategory
import com.squareup.moshi.Types

class JourneyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Journey>() {
    /**
     * The order here fixes the indices matched in fromJson's when; an unlisted name yields -1 and
     * is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "journeyID",
            "line",
            "vehicleType",
            "realtime",
            "segments",
        )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "journeyID")

    private val serviceAdapter: JsonAdapter<Service?> = moshi.adapter(Service::class.java, emptySet(), "line")

    private val vehicleTypeAdapter: JsonAdapter<BusLineCategory?> = moshi.adapter(BusLineCategory::class.java, emptySet(), "vehicleType")

    /**
     * javaObjectType asks for java.lang.Boolean instead of the primitive type, so a JSON null can
     * come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "realtime")

    private val listOfPathSegmentAdapter: JsonAdapter<List<PathSegment>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PathSegment::class.java),
            emptySet(),
            "segments",
        )

    @Volatile
    private var constructorRef: Constructor<Journey>? = null

    /**
     * An explicit null for journeyID, line or vehicleType throws at once, while an absent one
     * throws missingProperty after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Journey {
        val result: Journey
        // Bits 3 and 4 are the parameter positions of realtime and segments; each is cleared when
        // its key is read.
        var mask0 = -1
        var journeyID: String? = null
        var line: Service? = null
        var vehicleType: BusLineCategory? = null
        var realtime: Boolean? = null
        var segments: List<PathSegment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    journeyID = stringAdapter.fromJson(reader)
                    if (journeyID == null) {
                        throw unexpectedNull("journeyID", "journeyID", reader)
                    }
                }

                1 -> {
                    line = serviceAdapter.fromJson(reader)
                    if (line == null) {
                        throw unexpectedNull("line", "line", reader)
                    }
                }

                2 -> {
                    vehicleType = vehicleTypeAdapter.fromJson(reader)
                    if (vehicleType == null) {
                        throw unexpectedNull(
                            "vehicleType",
                            "vehicleType",
                            reader,
                        )
                    }
                }

                3 -> {
                    realtime = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    segments = listOfPathSegmentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaultable properties were read, so the primary constructor suffices.
        if (mask0 == 0xffffffe7.toInt()) {
            if (journeyID == null) {
                throw missingProperty("journeyID", "journeyID", reader)
            }
            if (line == null) {
                throw missingProperty("line", "line", reader)
            }
            if (vehicleType == null) {
                throw missingProperty("vehicleType", "vehicleType", reader)
            }
            result =
                Journey(
                    journeyID,
                    line,
                    vehicleType,
                    realtime,
                    segments,
                )
        } else {
            // For example, if only realtime is present, mask0 is 0xFFFFFFEF and bit 4 stays set,
            // so segments takes its default. The lookup types are the five property types, then
            // the Int mask and the marker, with the boxed Boolean matching the nullable parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Journey> =
                constructorRef ?: Journey::class.java.getDeclaredConstructor(
                    String::class.java,
                    Service::class.java,
                    BusLineCategory::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            if (journeyID == null) {
                throw missingProperty("journeyID", "journeyID", reader)
            }
            if (line == null) {
                throw missingProperty("line", "line", reader)
            }
            if (vehicleType == null) {
                throw missingProperty("vehicleType", "vehicleType", reader)
            }
            // The final null fills the marker slot of the synthetic constructor.
            result =
                localConstructor.newInstance(
                    journeyID,
                    line,
                    vehicleType,
                    realtime,
                    segments,
                    mask0,
                    null,
                )
        }
        return result
    }

    /**
     * A null Journey is rejected unless the adapter is wrapped with nullSafe(); nullable
     * properties are passed to their delegates as they are.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Journey?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journeyID")
        stringAdapter.toJson(writer, value_.journeyID)
        writer.name("line")
        serviceAdapter.toJson(writer, value_.line)
        writer.name("vehicleType")
        vehicleTypeAdapter.toJson(writer, value_.vehicleType)
        writer.name("realtime")
        nullableBooleanAdapter.toJson(writer, value_.realtime)
        writer.name("segments")
        listOfPathSegmentAdapter.toJson(writer, value_.segments)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of the fixed text.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Journey)") }
}
