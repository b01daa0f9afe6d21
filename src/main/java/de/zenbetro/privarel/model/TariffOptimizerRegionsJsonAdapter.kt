/*
 * Reads and writes TariffOptimizerRegions as a JSON object with the keys zones, rings and
 * counties, all through one shared list adapter. While reading, fromJson keeps a bitmask of which
 * keys appeared. When all three appeared it calls the plain constructor. Otherwise it calls the
 * Kotlin default-arguments constructor through reflection, so the absent fields take their
 * declared defaults. That reflective constructor is looked up once and kept for later reads.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TariffOptimizerRegionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffOptimizerRegions>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "zones",
        "rings",
        "counties",
    )

    private val listAdapter: JsonAdapter<List<TariffRegions>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TariffRegions::class.java),
        emptySet(),
        "zones",
    )

    /**
     * Filled on the first read that has a missing key; two threads may both run the lookup, and
     * each stores the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<TariffOptimizerRegions>? = null

    override fun fromJson(reader: JsonReader): TariffOptimizerRegions {
        var zones: List<TariffRegions>? = null
        var rings: List<TariffRegions>? = null
        var counties: List<TariffRegions>? = null
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask = 0xFFFF_FFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    zones = listAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    rings = listAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    counties = listAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 were all cleared. A body with only zones leaves 0xFFFFFFFE,
        // so it takes the reflective path, where the still-set bits 1 and 2 make rings and
        // counties use their defaults.
        return if (mask == 0xFFFFFFF8.toInt()) {
            TariffOptimizerRegions(zones, rings, counties)
        } else {
            @Suppress("LocalVariableName") val localConstructor = cachedConstructor ?: run {
                val constructor = TariffOptimizerRegions::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                cachedConstructor = constructor
                constructor
            }
            localConstructor.newInstance(zones, rings, counties, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TariffOptimizerRegions?) {
        value?.let {
            writer.beginObject()
            writer.name("zones")
            listAdapter.toJson(writer, value.zones)
            writer.name("rings")
            listAdapter.toJson(writer, value.rings)
            writer.name("counties")
            listAdapter.toJson(writer, value.counties)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Capacity 44 matches the length of the built string.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("TariffOptimizerRegions").append(")")
        }
}
