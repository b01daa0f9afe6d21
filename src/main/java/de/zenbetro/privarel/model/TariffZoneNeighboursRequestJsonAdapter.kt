/*
 * Converts TariffZoneNeighboursRequest to and from a JSON object with Moshi, and keeps the Kotlin
 * defaults for keys the input leaves out. fromJson records in a bit mask which of the three keys
 * it saw. When all three were present it uses the ordinary constructor; otherwise it uses the
 * defaulting constructor, found by reflection and cached in constructorRef. toJson writes all
 * three fields in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.TariffZoneNeighboursRequestFilterType
import java.lang.reflect.Constructor

class TariffZoneNeighboursRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffZoneNeighboursRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language", "version", "filterType")

    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "language") as JsonAdapter<String?>

    @Suppress("UNCHECKED_CAST")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "version") as JsonAdapter<Int?>

    @Suppress("UNCHECKED_CAST")
    private val nullableStationFilterMode2Adapter: JsonAdapter<TariffZoneNeighboursRequestFilterType?> =
            moshi.adapter<TariffZoneNeighboursRequestFilterType?>(TariffZoneNeighboursRequestFilterType::class.java, emptySet(), "filterType")
            as JsonAdapter<TariffZoneNeighboursRequestFilterType?>

    override fun toString(): String = "GeneratedJsonAdapter(TariffZoneNeighboursRequest)"

    /**
     * The reflective lookup runs on first use of the defaulting path. The field is volatile so
     * other threads see the cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TariffZoneNeighboursRequest>? = null

    override fun fromJson(reader: JsonReader): TariffZoneNeighboursRequest {
        var language: String? = null
        var version: Int? = null
        var filterType: TariffZoneNeighboursRequestFilterType? = null
        // Each bit still set marks a parameter that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    // An explicit null also clears the bit, so a JSON null stays null instead of
                    // becoming "de". The same holds for version and filterType.
                    mask0 = mask0 and 1.inv() }

                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv() }

                2 -> {
                    filterType = nullableStationFilterMode2Adapter.fromJson(reader)
                    mask0 = mask0 and 4.inv() }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys gives -1 & ~1 & ~2 & ~4 = ~7, the only value that takes the plain
        // constructor. {"version":2} leaves ~2, and the still-set bits 1 and 4 make language and
        // filterType fall back to their defaults.
        if (mask0 == 7.inv()) {
            return TariffZoneNeighboursRequest(
                language = language,
                version = version,
                filterType = filterType
            )
        } else {
            // Missing values: use the synthetic constructor that fills in the defaults
            val localConstructor: Constructor<TariffZoneNeighboursRequest> =
                constructorRef ?:
                        TariffZoneNeighboursRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Integer::class.java,
                TariffZoneNeighboursRequestFilterType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the synthetic constructor's order: the three values, then the mask,
            // then null for the marker parameter.
            return localConstructor.newInstance(
                language,
                version,
                filterType,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TariffZoneNeighboursRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null field actually appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.name("filterType")
        nullableStationFilterMode2Adapter.toJson(writer, value.filterType)
        writer.endObject()
    }
}
