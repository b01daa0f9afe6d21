/*
 * Converts TariffRegionInfo to and from JSON with Moshi. fromJson requires regionType and tracks
 * whether the optional alternatives key appeared in a one-bit mask. If the key was present it
 * calls the primary constructor; otherwise it calls Kotlin's defaults constructor, looked up by
 * reflection and cached. toJson writes both fields, with each list element going through the
 * TariffRegionList adapter Moshi resolves.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.FareZoneType
import com.squareup.moshi.Types
class TariffRegionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffRegionInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "regionType",
            "alternatives",
        )

    private val regionTypeAdapter: JsonAdapter<FareZoneType> =
        moshi.adapter(
            FareZoneType::class.java,
            emptySet(),
            "regionType",
        )

    /**
     * Declared nullable because alternatives is List<TariffRegionList>?, so a JSON null is
     * accepted here, unlike the required regionType.
     */
    private val alternativesAdapter: JsonAdapter<List<TariffRegionList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TariffRegionList::class.java,
            ),
            emptySet(),
            "alternatives",
        )

    @Volatile
    private var constructorRef: Constructor<TariffRegionInfo>? = null

    override fun fromJson(reader: JsonReader): TariffRegionInfo {
        reader.beginObject()

        var regionType: FareZoneType? = null
        var alternatives: List<TariffRegionList>? = null
        // A cleared bit marks an optional parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regionType = regionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("regionType", "regionType", reader)
                }

                1 -> {
                    alternatives = alternativesAdapter.fromJson(reader)
                    // Clears bit 1 (0x2), which matches alternatives as constructor parameter 1,
                    // whether the value read is a list or null.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // -1 with only bit 1 cleared is -3, meaning alternatives was present. If it is absent the
        // mask stays -1, and the defaults constructor applies the null default.
        return if (mask == -3) {
            TariffRegionInfo(
                regionType = regionType ?: throw Util.missingProperty("regionType", "regionType", reader),
                alternatives = alternatives,
            )
        } else {
            // Signature: FareZoneType, java.util.List, the int mask and the
            // DefaultConstructorMarker. The reference is cached in constructorRef after the first
            // lookup.
            val constructor =
                constructorRef
                    ?: TariffRegionInfo::class.java
                        .getDeclaredConstructor(
                            FareZoneType::class.java,
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { constructorRef = it }

            // regionType is still checked here because the mask only tracks the optional
            // parameter.
            constructor.newInstance(
                regionType ?: throw Util.missingProperty("regionType", "regionType", reader),
                alternatives,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TariffRegionInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("regionType")
        regionTypeAdapter.toJson(writer, value_.regionType)

        writer.name("alternatives")
        // A null list is handed to the adapter; whether "alternatives": null is written depends on
        // the writer's serializeNulls setting.
        alternativesAdapter.toJson(writer, value_.alternatives)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is 21 + 16 + 1: the prefix, "TariffRegionInfo", and the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("TariffRegionInfo")
            append(')')
        }
    }
}
