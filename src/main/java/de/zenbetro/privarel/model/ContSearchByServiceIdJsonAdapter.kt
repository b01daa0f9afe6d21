/*
 * Converts ContSearchByServiceId objects to and from JSON with Moshi. fromJson matches each key
 * against the name options and reads its value through a per-type adapter. It tracks in a bit mask
 * which of the two optional integers appeared. lineKey and plannedDepArrTime are required. If both
 * optionals were present, the plain constructor is called; otherwise the cached synthetic
 * default-argument constructor, found by reflection, is used. toJson writes all four properties in
 * the same order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
/**
 * generated adapter ContSearchByServiceId
 * auto generated
 */
internal class ContSearchByServiceIdJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<ContSearchByServiceId>() {
    /**
     * The position of each name here is the index handled by the matching when branch in fromJson.
     */
    private val options = JsonReader.Options.of("lineKey", "plannedDepArrTime", "serviceId", "additionalOffset")

    private val lineKeyAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lineKey")
    private val plannedDepArrTimeAdapter = moshi.adapter<GTITime>(GTITime::class.java, emptySet(), "plannedDepArrTime")
    /**
     * This one boxed Int adapter, registered under serviceId, also serves additionalOffset, and
     * the boxed type lets a JSON null stay null.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "serviceId")

    @Volatile
    private var constructor: Constructor<ContSearchByServiceId>? = null

    /**
     * The capacity 43 equals the length of the fixed text.
     */
    override fun toString() = buildString(43) { append("GeneratedJsonAdapter(ContSearchByServiceId)") }

    override fun fromJson(reader: JsonReader): ContSearchByServiceId {
        reader.beginObject()
        // Bits 0 and 1 belong to the required properties and are never cleared. Bits 2 and 3 are
        // cleared when serviceId or additionalOffset is read, even when the value is JSON null.
        var mask0 = -1

        var lineKey: String? = null
        var plannedDepArrTime: GTITime? = null
        var serviceId: Int? = null
        var additionalOffset: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property throws unexpectedNull at once, while a
                // missing key is caught later by missingProperty.
                0 -> lineKey = lineKeyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lineKey", "lineKey", reader)
                1 -> plannedDepArrTime = plannedDepArrTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plannedDepArrTime", "plannedDepArrTime", reader)
                2 -> {
                    serviceId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    additionalOffset = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Keys outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 4 and 8 cleared is -13. For example, a body with only lineKey,
        // plannedDepArrTime and serviceId leaves mask0 at -5, so the reflective path runs and
        // additionalOffset takes its default.
        return if (mask0 == -13) {
            ContSearchByServiceId(
                lineKey = lineKey ?: throw Util.missingProperty("lineKey", "lineKey", reader),
                plannedDepArrTime = plannedDepArrTime
                    ?: throw Util.missingProperty("plannedDepArrTime", "plannedDepArrTime", reader),
                serviceId = serviceId,
                additionalOffset = additionalOffset,
            )
        } else {
            // The parameter types mirror the declared constructor: boxed Integers for the nullable
            // Ints, then the primitive mask and the marker.
            val localConstructor = constructor
                ?: (ContSearchByServiceId::class.java.getDeclaredConstructor(
                    String::class.java,
                    GTITime::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructor = it })

            // The required values are checked before the call, so the synthetic constructor never
            // receives null for them, and null fills the marker slot.
            localConstructor.newInstance(
                lineKey ?: throw Util.missingProperty("lineKey", "lineKey", reader),
                plannedDepArrTime ?: throw Util.missingProperty("plannedDepArrTime", "plannedDepArrTime", reader),
                serviceId,
                additionalOffset,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContSearchByServiceId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are written in the order the reader expects.
        writer.beginObject()
        writer.name("lineKey")
        lineKeyAdapter.toJson(writer, value_.lineKey)
        writer.name("plannedDepArrTime")
        plannedDepArrTimeAdapter.toJson(writer, value_.plannedDepArrTime)
        writer.name("serviceId")
        integerAdapter.toJson(writer, value_.serviceId)
        writer.name("additionalOffset")
        integerAdapter.toJson(writer, value_.additionalOffset)
        writer.endObject()
    }
}
