/*
 * Converts ConfigTooltipReleaseNotes to and from a six-key JSON object. fromJson reads the keys in
 * any order into nullable locals and hands nested MultiLanguageString objects to Moshi's adapter
 * for that type. It then checks the required values and calls the constructor directly, since no
 * parameter has a default. toJson writes all six keys in declaration order.
 */
package de.zenbetro.info.repositories.repository.config.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class ConfigTooltipReleaseNotesJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigTooltipReleaseNotes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "id",
        "enabled",
        "title",
        "description",
        "url"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * titleAdapter also serves description, since both share the nullable type. urlAdapter
     * resolves the same class; non-null for url is enforced by the explicit throws below, not by
     * the adapter.
     */
    private val titleAdapter: JsonAdapter<MultiLanguageString?> =
        moshi.adapter(MultiLanguageString::class.java, emptySet(), "title")
    private val urlAdapter: JsonAdapter<MultiLanguageString> =
        moshi.adapter(MultiLanguageString::class.java, emptySet(), "url")

    /**
     * 47 is the exact length of the built string: 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConfigTooltipReleaseNotes")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigTooltipReleaseNotes {
        var version: String? = null
        var id: String? = null
        var enabled: Boolean? = null
        var title: MultiLanguageString? = null
        var description: MultiLanguageString? = null
        var url: MultiLanguageString? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                // Each required key throws unexpectedNull on an explicit null, and a repeated key
                // overwrites the earlier value.
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version",
                    reader
                )

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                2 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled",
                    "enabled",
                    reader
                )

                // For title and description, an absent key and an explicit null both leave the
                // property null.
                3 -> title = titleAdapter.fromJson(reader)
                4 -> description = titleAdapter.fromJson(reader)
                5 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )

                -1 -> {
                    // Unknown keys are dropped along with their value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are reported only here, after the whole object is read; the first
        // one missing in parameter order is the one named.
        return ConfigTooltipReleaseNotes(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            title = title,
            description = description,
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigTooltipReleaseNotes?) {
        // Only the top-level value must be non-null; title and description may be null inside it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        titleAdapter.toJson(writer, value_.description)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
