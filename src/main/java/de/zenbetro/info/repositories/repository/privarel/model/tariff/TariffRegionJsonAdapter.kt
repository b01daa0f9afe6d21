/*
 * Converts TariffRegion to and from a JSON object using Moshi delegates for ModeParcelable,
 * List<String> and String. All three properties are required and non-null. fromJson rejects an
 * explicit null as soon as it is read and an absent key after the closing brace. toJson writes the
 * three names in declaration order.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import app.lorrezo.ModeParcelable

class TariffRegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffRegion>() {
    /**
     * The order here is regionType 0, regions 1, privarelTariffRegionJson 2, and the when branches
     * in fromJson match it; -1 means an unlisted name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regionType", "regions",
        "privarelTariffRegionJson")

    /**
     * Resolved from the Moshi instance, so how a JSON regionType maps to a ModeParcelable depends
     * on what that instance has registered.
     */
    private val regionTypeAdapter: JsonAdapter<ModeParcelable> = moshi.adapter(ModeParcelable::class.java,
        emptySet(), "regionType")

    private val regionsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "regions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "privarelTariffRegionJson")

    /**
     * Capacity 34 matches the returned text, 20 characters plus the 14 of "(TariffRegion)".
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(TariffRegion)") }

    override fun fromJson(reader: JsonReader): TariffRegion {
        var regionType: ModeParcelable? = null
        var regions: List<String>? = null
        var privarelTariffRegionJson: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regionType = regionTypeAdapter.fromJson(reader)
                    if (regionType == null) {
                        throw Util.unexpectedNull("regionType", "regionType", reader)
                    }
                }
                1 -> {
                    regions = regionsAdapter.fromJson(reader)
                    if (regions == null) {
                        throw Util.unexpectedNull("regions", "regions", reader)
                    }
                }
                2 -> {
                    privarelTariffRegionJson = stringAdapter.fromJson(reader)
                    if (privarelTariffRegionJson == null) {
                        throw Util.unexpectedNull("privarelTariffRegionJson",
                            "privarelTariffRegionJson", reader)
                    }
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run regionType, regions, privarelTariffRegionJson, and only the first missing one
        // is reported; an object with just regions fails on regionType.
        return if (regionType == null) {
            throw Util.missingProperty("regionType", "regionType", reader)
        } else if (regions == null) {
            throw Util.missingProperty("regions", "regions", reader)
        } else if (privarelTariffRegionJson == null) {
            throw Util.missingProperty("privarelTariffRegionJson", "privarelTariffRegionJson", reader)
        } else {
            TariffRegion(regionType, regions, privarelTariffRegionJson)
        }
    }

    /**
     * A null TariffRegion throws NullPointerException rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TariffRegion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("regionType")
            regionTypeAdapter.toJson(writer, value.regionType)
            writer.name("regions")
            regionsAdapter.toJson(writer, value.regions)
            writer.name("privarelTariffRegionJson")
            stringAdapter.toJson(writer, value.privarelTariffRegionJson)
            writer.endObject()
        }
    }
}
