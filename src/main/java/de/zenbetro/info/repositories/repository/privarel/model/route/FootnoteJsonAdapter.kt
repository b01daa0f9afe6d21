/*
 * Maps Footnote to a single-key JSON object and back with Moshi. fromJson scans the object, skips
 * unknown keys, and throws when the value is null or missing, so every decoded Footnote carries a
 * string. toJson rejects a null Footnote and writes the one key.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
public class FootnoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Footnote>() {
  /**
   * Index 0 in these options selects the value branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")


  override fun fromJson(reader: JsonReader): Footnote {
    var `value`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `value` = valueAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue consumes the unknown key together with its whole value,
          // including nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Footnote(
      `value` = `value` ?: throw Util.missingProperty("value__", "value", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: Footnote?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, `value`.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Footnote").append(')')
    }
}
