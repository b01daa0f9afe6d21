/*
 * Converts Argument to and from a JSON object with two string fields, both required and non-null.
 * fromJson collects each field, skips unknown names, and fails when a field is missing or null;
 * toJson writes both fields.
 */
package de.zenbetro.info.repositories.database.entity.argument

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArgumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Argument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "json")

  /**
   * A single String adapter reads and writes both key and json.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  override fun fromJson(reader: JsonReader): Argument {
    var result0: String? = null
    var result1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // key
          result0 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          // json
          result1 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("json", "json", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-field checks run only after the whole object is consumed, so an absent key throws
    // with the reader positioned past the object.
    return Argument(
      key = result0 ?: throw Util.missingProperty("key", "key", reader),
      json = result1 ?: throw Util.missingProperty("json", "json", reader)
    )
  }

  /**
   * A null Argument throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Argument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("json")
    stringAdapter.toJson(writer, value.json)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Argument").append(')') }
}
