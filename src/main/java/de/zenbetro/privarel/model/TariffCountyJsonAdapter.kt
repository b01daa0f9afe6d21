/*
 * Reads and writes TariffCounty as a JSON object with two required string keys, id and label.
 * Unknown keys are skipped; a JSON null for either key throws during the loop, and a key still
 * missing after the loop throws before the object is built. Both properties share one String
 * adapter, and since neither has a default the primary constructor is always called directly.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class TariffCountyJsonAdapter(moshi: Moshi) : JsonAdapter<TariffCounty>() {

    /**
     * Position 0 maps to id and position 1 to label in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "label",
    )

    /**
     * Serves both id and label, because both are plain strings.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): TariffCounty {
        var id: String? = null
        var label: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    // Reuses the String adapter declared for id; a repeated key keeps its last
                    // value.
                    label = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )
                }
            }
        }

        reader.endObject()

        // Reached only after endObject, so an absent key is reported as missing rather than as an
        // unexpected null.
        return TariffCounty(
            (id
                ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                )),
            (label ?: throw Util.missingProperty(
                "label",
                "label",
                reader,
            ))
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffCounty?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("label")
        idAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the label appended next.
        val sb: StringBuilder = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(TariffCounty)")
        return sb.toString()
    }

}
