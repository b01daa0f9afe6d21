/*
 * Converts a MultiLanguageString to and from a JSON object with two required string keys, "de" and
 * "en", and skips any other key on read. An explicit null throws at once, while a missing key
 * throws only after the object is closed. toJson writes "de" and then "en".
 */
package de.zenbetro.info.repositories.repository.config.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class MultiLanguageStringJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiLanguageString>() {
  /**
   * selectName returns these positions, so "de" goes to branch 0 and "en" to branch 1; reordering
   * the names would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("de", "en")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "de")

  override fun fromJson(reader: JsonReader): MultiLanguageString {
    reader.beginObject()
    var de: String? = null
    var en: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> de = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("de", "de",
            reader)
        1 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultiLanguageString(
        de = de ?: throw Util.missingProperty("de", "de", reader),
        en = en ?: throw Util.missingProperty("en", "en", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MultiLanguageString?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("de")
    stringAdapter.toJson(writer, value_.de)
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("MultiLanguageString")
    append(')')
  }
}
