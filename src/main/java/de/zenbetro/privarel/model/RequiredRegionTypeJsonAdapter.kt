/*
 * Reads and writes RequiredRegionType JSON objects with Moshi, where type is mandatory and count
 * is optional. fromJson throws when type is null or missing, and it records in a mask whether
 * count was seen. It then calls either the primary constructor or a cached reflective
 * default-argument constructor, so a missing count takes its declared default. toJson writes both
 * keys in a fixed order and rejects a null value.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.transit.FareZoneKind
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequiredRegionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<RequiredRegionType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "count")

    private val typeAdapter: JsonAdapter<FareZoneKind?> = moshi.adapter(FareZoneKind::class.java, emptySet(), "type")

    private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<RequiredRegionType>? = null

    override fun fromJson(reader: JsonReader): RequiredRegionType {
        var type: FareZoneKind? = null
        var count: Int? = null
        // Only count clears a bit, bit 1, because type has no default and never touches the mask.
        // The mask is therefore -3 when count was present and -1 when it was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type fails here at once with unexpectedNull, while a key
                // that is missing entirely is caught after the loop with missingProperty.
                0 -> { type = typeAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "type", reader) }
                1 -> { count = countAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // "count" was read, so the default constructor is not needed.
        return if (mask == -3) {
            RequiredRegionType(
                type ?: throw Util.missingProperty("type", "type", reader),
                count,
            )
        } else {
            val local = constructorRef
                ?: RequiredRegionType::class.java.getDeclaredConstructor(
                    FareZoneKind::class.java, Int::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask can only be -1 in this branch, so the default bit for count is set and its
            // declared default, null, is used.
            local.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                count, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequiredRegionType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type"); typeAdapter.toJson(writer, value_.type)
        writer.name("count"); countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of the fixed label.
     */
    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(RequiredRegionType)") }
    }
}
