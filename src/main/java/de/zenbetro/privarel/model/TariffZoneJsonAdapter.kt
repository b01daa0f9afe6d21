/*
 * Reads and writes a TariffZone as a JSON object with Moshi, and every field is required and
 * non-null. fromJson walks the object's names and matches each against the options table. It hands
 * each value to a string or string-list adapter, both taken from the Moshi instance at
 * construction, and skips unknown names. toJson writes the three fields in a fixed order through
 * the same adapters.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TariffZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffZone>() {
    /**
     * JsonReader.Options index order must match the when branches in fromJson: 0 zone, 1 ring, 2 neighbours.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zone", "ring", "neighbours")

    /**
     * One String adapter serves both zone and ring.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "zone")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(newParameterizedType(List::class.java, String::class.java),
            emptySet(), "neighbours")

    override fun toString(): String = "GeneratedJsonAdapter(TariffZone)"

    override fun fromJson(reader: JsonReader): TariffZone {
        var zone: String? = null
        var ring: String? = null
        var neighbours: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once with the field's name.
            when (reader.selectName(options)) {
                0 -> zone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zone",
                        "zone", reader)

                1 -> ring = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ring", "ring",
                        reader)

                2 -> neighbours = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "neighbours", "neighbours", reader)

                -1 -> {
                    // Names outside options are consumed together with their value, so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so construction fails with a
        // missing-property error.
        return TariffZone(
            zone = zone ?: throw missingProperty("zone", "zone", reader),
            ring = ring ?: throw missingProperty("ring", "ring", reader),
            neighbours = neighbours ?: throw missingProperty("neighbours", "neighbours", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffZone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.name("ring")
        stringAdapter.toJson(writer, value.ring)
        writer.name("neighbours")
        listOfStringAdapter.toJson(writer, value.neighbours)
        writer.endObject()
    }
}
