/*
 * Converts Penalty objects to and from JSON objects with Moshi, using one String adapter for both
 * properties. fromJson reads name and value in any order and ignores other names. It builds the
 * object directly, since neither property has a default. toJson writes both properties in a fixed
 * order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class PenaltyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Penalty>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun toString(): String {
        // Capacity is 20 + 7 + 2 = 29, the length of GeneratedJsonAdapter(Penalty).
        val capacity = "GeneratedJsonAdapter".length + "Penalty".length + 2
        val builderAction: StringBuilder.() -> Unit = { append("GeneratedJsonAdapter").append("(").append("Penalty").append(')') }
        return buildString(capacity, builderAction)
    }

    override fun fromJson(reader: JsonReader): Penalty {
        reader.beginObject()
        var name: String? = null
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once; a name that never appears throws
                    // missingProperty when the object is built after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        return Penalty(
            name = name ?: throw missingProperty("name", "name", reader),
            value = value_ ?: throw missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Penalty?) {
        // Null Penalty values are rejected, so a nullSafe wrapper is needed to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
