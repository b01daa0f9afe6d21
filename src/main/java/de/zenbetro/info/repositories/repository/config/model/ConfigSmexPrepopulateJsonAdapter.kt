/*
 * Converts ConfigSmexPrepopulate to and from a two-key JSON object. fromJson accepts the keys in
 * any order, skips unknown ones, and constructs the object only after the closing brace, once both
 * strings are known. toJson writes type, then id. Neither property has a default, so there is no
 * mask or reflective constructor.
 */
package de.zenbetro.info.repositories.repository.config.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class ConfigSmexPrepopulateJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigSmexPrepopulate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * 43 is the length of the built string: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConfigSmexPrepopulate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigSmexPrepopulate {
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                // An explicit null throws unexpectedNull at once, while an absent key throws
                // missingProperty at construction. A repeated key keeps its last value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                -1 -> {
                    // The unmatched name must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigSmexPrepopulate(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigSmexPrepopulate?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
