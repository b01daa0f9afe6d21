/*
 * Converts Coordinate objects to and from JSON with Moshi. Every property is optional, so fromJson
 * clears one mask bit for each property it reads. It picks the plain constructor only when all
 * three appeared. Otherwise, the cached default-argument constructor applies Kotlin defaults to
 * the properties that were missing. toJson writes x, y and type in that order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.CoordinateSystemCode

/**
 * generated adapter Coordinate
 * auto generated
 */
internal class CoordinateJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<Coordinate>() {
    /**
     * The name order gives the indices 0 to 2 that the when branches in fromJson rely on.
     */
    private val options = JsonReader.Options.of("x", "y", "type")

    /**
     * Shared by x and y, and the boxed Double lets a JSON null stay null.
     */
    private val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "x")
    private val typeAdapter = moshi.adapter<CoordinateSystemCode?>(CoordinateSystemCode::class.java, emptySet(), "type")

    @Volatile
    private var constructor: Constructor<Coordinate>? = null

    override fun toString() = buildString(32) { append("GeneratedJsonAdapter(Coordinate)") }

    override fun fromJson(reader: JsonReader): Coordinate {
        reader.beginObject()

        var x: Double? = null
        var y: Double? = null
        var type: CoordinateSystemCode? = null

        // Bits 0, 1 and 2 stand for x, y and type. An explicit JSON null still clears its bit, so
        // the null is kept rather than replaced by a default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    y = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bits 1, 2 and 4 cleared is -8. For example, {"x":1.0,"y":2.0} leaves bit 2 set
        // and mask0 at -4, so type comes back as its declared default instead of null.
        return if (mask0 == -8) {
            Coordinate(
                x = x,
                y = y,
                type = type,
            )
        } else {
            // The first call that reaches this branch looks up the synthetic constructor and
            // stores it for later calls.
            val localConstructor = constructor
                ?: (Coordinate::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    CoordinateSystemCode::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructor = it })

            localConstructor.newInstance(
                x,
                y,
                type,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Coordinate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are written in the same order as the read options.
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
