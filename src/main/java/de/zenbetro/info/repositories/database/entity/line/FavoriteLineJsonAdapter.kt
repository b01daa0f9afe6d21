/*
 * Reads and writes FavoriteLine as a JSON object with Moshi. fromJson accepts keys in any order
 * and skips unknown ones. It clears a mask bit for each defaulted parameter it reads: uid, lineId,
 * lineKey and sortIndex. When all four were read, it calls the primary constructor. Otherwise it
 * calls the Kotlin default-arguments constructor, found by reflection and cached, so the missing
 * ones take their defaults. toJson always writes all seven properties.
 */
package de.zenbetro.info.repositories.database.entity.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.parcel.TransportType

class FavoriteLineJsonAdapter(
    moshi: Moshi
): JsonAdapter<FavoriteLine>() {
    /**
     * Each name's index is the selectName result used below and, for defaulted properties, also
     * the bit position cleared in the mask: uid 0, lineId 2, lineKey 3, sortIndex 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "name",
        "lineId",
        "lineKey",
        "transportationType",
        "color",
        "sortIndex"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "uid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * TransportType is converted by whatever adapter this Moshi instance supplies for that type.
     */
    private val transportationTypeAdapter: JsonAdapter<TransportType> = moshi.adapter(
        TransportType::class.java,
        emptySet(),
        "transportationType"
    )

    @Volatile
    private var cachedConstructor: Constructor<FavoriteLine>? = null

    override fun fromJson(reader: JsonReader): FavoriteLine {
        var uid: Int = 0
        var name: String? = null
        var lineId: String? = null
        var lineKey: String? = null
        var transportationType: TransportType? = null
        var color: Int? = null
        // sortIndex starts at 0, but that 0 reaches a constructor only while bit 6 is still set,
        // so the constructor discards it for its own default.
        var sortIndex: Int = 0
        // Bits still set mark parameters that fall back to their default value
        var mask: Int = -1
        reader.beginObject()
        
        while (reader.hasNext()) {
            // A JSON null for any known key throws through unexpectedNull, and a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    lineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineId", "lineId", reader)
                    // Bit 2 (value 4) matches lineId's place as the third constructor parameter.
                    mask = mask and 4.inv()
                }
                3 -> {
                    lineKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineKey", "lineKey", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    transportationType = transportationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transportationType", "transportationType", reader)
                }
                5 -> {
                    color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                }
                6 -> {
                    sortIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex", "sortIndex", reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Names not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == -78) {
            // Starting from -1 and clearing 1, 4, 8 and 64 (77 in total) gives -78, so this path
            // runs only when all four defaulted keys were read. The casts to String hold because
            // each of those bits is cleared only after a non-null read.
            return FavoriteLine(
                uid = uid,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                lineId = lineId as String,
                lineKey = lineKey as String,
                transportationType = transportationType ?: throw Util.missingProperty("transportationType", "transportationType", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                sortIndex = sortIndex
            )
        }
        
        // Example: an object without sortIndex ends with mask -14 (only 1, 4 and 8 cleared), so it
        // takes this path and the constructor replaces the passed sortIndex.
        var ctor = cachedConstructor
        if (ctor == null) {
            val intType = Int::class.javaPrimitiveType!!
            // The signature is the seven properties, then the int mask and the marker; lineId and
            // lineKey may be passed as null here while their bits are set.
            ctor = FavoriteLine::class.java.getDeclaredConstructor(
                intType,
                String::class.java,
                String::class.java,
                String::class.java,
                TransportType::class.java,
                intType,
                intType,
                intType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
        }
        
        return ctor.newInstance(
            uid,
            name ?: throw Util.missingProperty("name", "name", reader),
            lineId,
            lineKey,
            transportationType ?: throw Util.missingProperty("transportationType", "transportationType", reader),
            color ?: throw Util.missingProperty("color", "color", reader),
            sortIndex,
            mask,
            null
        )
    }

    /**
     * Writes all seven properties, uid and sortIndex included, in a fixed order; a null value
     * throws.
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lineId")
        stringAdapter.toJson(writer, value_.lineId)
        writer.name("lineKey")
        stringAdapter.toJson(writer, value_.lineKey)
        writer.name("transportationType")
        transportationTypeAdapter.toJson(writer, value_.transportationType)
        writer.name("color")
        intAdapter.toJson(writer, value_.color)
        writer.name("sortIndex")
        intAdapter.toJson(writer, value_.sortIndex)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(FavoriteLine)", sized with an initial capacity of 34.
     */
    override fun toString(): String {
        val sb = java.lang.StringBuilder(34)
        sb.append("GeneratedJsonAdapter").append('(').append("FavoriteLine").append(')')
        val result = sb.toString()
        return result
    }
}
