/*
 * Converts TariffInfoSelector to and from JSON with Moshi. Reading clears a mask bit for each of
 * the three properties it sees. It uses the plain constructor only when all three appeared.
 * Otherwise a cached reflective call to Kotlin's synthetic constructor fills in the absent
 * properties with their declared defaults. Writing emits all three names in order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TariffInfoSelectorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffInfoSelector>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tariff", "tariffRegions", "kinds")

    private val tariffAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "tariff")

    private val tariffRegionsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "tariffRegions")

    private val kindsAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "kinds")

    @Volatile
    private var constructor: Constructor<TariffInfoSelector>? = null

    override fun fromJson(reader: JsonReader): TariffInfoSelector {
        reader.beginObject()
        var tariff: String? = null
        var tariffRegions: Boolean? = null
        var kinds: List<Int>? = null
        // Unlike TariffInfo, every property here has a default, so all three low bits can be
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tariff = tariffAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so "tariff": null gives null
                    // rather than the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tariffRegions = tariffRegionsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    kinds = kindsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. Example: if only kinds is present, the mask is -1 and
        // not 4 = -5, so the else branch supplies the default tariff and tariffRegions.
        if (mask0 == -8) {
            return TariffInfoSelector(
                    tariff,
                    tariffRegions,
                    kinds)
        } else {
            // The constructor is looked up on first need and then reused through the volatile
            // field; a race between threads only repeats the lookup.
            val localConstructor = constructor
            val constructor: Constructor<TariffInfoSelector> = if (localConstructor == null) {
                val newConstructor = TariffInfoSelector::class.java.getDeclaredConstructor(
                        String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = newConstructor
                newConstructor
            } else {
                localConstructor
            }
            // Call the synthetic constructor with defaults, passing the mask and a null marker last
            return constructor.newInstance(tariff, tariffRegions, kinds, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TariffInfoSelector?) {
        // Null input throws; wrap the adapter with nullSafe() to handle nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each property is written even when null, and the nested adapters decide how a null value
        // appears.
        writer.name("tariff")
        tariffAdapter.toJson(writer, value_.tariff)

        writer.name("tariffRegions")
        tariffRegionsAdapter.toJson(writer, value_.tariffRegions)

        writer.name("kinds")
        kindsAdapter.toJson(writer, value_.kinds)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${TariffInfoSelector::class.java.simpleName})"
}
