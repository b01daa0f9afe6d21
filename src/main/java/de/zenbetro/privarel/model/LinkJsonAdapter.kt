/*
 * Converts Link to and from JSON with Moshi. Neither field has a default, so there is no mask or
 * reflective constructor. A single String adapter reads and writes both values, and both keys must
 * be present and non-null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
internal class LinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Link>() {
    /**
     * The selectName index 0 is label and 1 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "url")
    /**
     * Serves both label and url; the "label" name only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label",
        )

    override fun fromJson(reader: JsonReader): Link {
        var label: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails here, before construction.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Keys other than label and url are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key being absent throws missingProperty naming that key, with label checked
        // first.
        return Link(label ?: throw Util.missingProperty("label", "label", reader), url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Link?,
    ) {
        // Null values need nullSafe(), because this adapter refuses them.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // field 0
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        // field 1
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Used in Moshi diagnostics.
     */
    override fun toString() = buildString(26) { append("GeneratedJsonAdapter").append("(Link)") }
}
