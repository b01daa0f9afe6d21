package de.zenbetro.privarel.model

import app.json.JsonUtil
import annotations.JsonAdapter
import annotations.JsonReader
import annotations.Moshi
import annotations.ScopedWriter
import com.google.crypto.tink.shaded.protobuf.i_2

/**
 * Both properties are required, so no bit mask or reflective constructor is needed.
 */
public class SingleTicketOptimizerRequestLineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleTicketOptimizerRequestLine>() {
  /**
   * Index order here must match the branches in fromJson.
   */
  private val options: i_2 = i_2.d("id",
      "name")

  /**
   * One String adapter serves both id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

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
          // An explicit JSON null for id fails at once instead of at construction.
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name absent from the JSON throws missingProperty here; unknown names were skipped.
    return SingleTicketOptimizerRequestLine(
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
        name = name ?: throw JsonUtil.missingProperty("name", "name", reader)
    )
  }

  /**
   * Null values are refused; callers must wrap the adapter with nullSafe to allow them.
   */
  override fun toJson(writer: ScopedWriter, value: SingleTicketOptimizerRequestLine?) {
    if (value == null) {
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
