/*
 * Converts a GTITime to and from a JSON object with two string fields, "date" and "time", using
 * one String adapter for both. Reading accepts the keys in any order and skips unknown ones. It
 * fails if either field is absent or JSON null. Writing emits both fields in fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
internal class GTITimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GTITime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "time")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "date")

  override fun fromJson(reader: JsonReader): GTITime {
    var date: String? = null
    var time: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 is "date", 1 is "time", and -1 is any
      // other key, whose name and value are both skipped.
      when (reader.selectName(options)) {
        0 ->
          date =
            stringAdapter.fromJson(
              reader,
            ) ?: throw Util.unexpectedNull("date", "date", reader)

        1 ->
          time =
            stringAdapter.fromJson(
              reader,
            ) ?: throw Util.unexpectedNull("time", "time", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-field checks run only after endObject, so a key that appears twice keeps its
    // last value.
    return GTITime(
      date = date ?: throw Util.missingProperty("date", "date", reader),
      time = time ?: throw Util.missingProperty("time", "time", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: GTITime?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(29) { append("GeneratedJsonAdapter").append("(").append("GTITime").append(")") }
}
