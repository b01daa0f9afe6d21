/*
 * Converts SingleTicketOptimizerRequestLine to and from a JSON object with the keys id and name,
 * using one String adapter for both values. fromJson accepts the keys in any order and skips
 * unknown ones. It builds the line only when both values were read and neither was null. toJson
 * writes both keys every time, in the order id, name.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
public class SingleTicketOptimizerRequestLineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleTicketOptimizerRequestLine>() {
  /**
   * The index order must match the when branches in fromJson: selectName returns 0 for id, 1 for
   * name and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 54 is the exact result length: 21 characters of prefix, 32 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SingleTicketOptimizerRequestLine").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleTicketOptimizerRequestLine {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails right here with unexpectedNull, while a key that never
          // appears fails after the loop with missingProperty; if a key repeats, the later value
          // overwrites the earlier one.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SingleTicketOptimizerRequestLine(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SingleTicketOptimizerRequestLine?) {
    if (value == null) {
      // A null line is rejected instead of being written as JSON null; callers that need nulls
      // must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
