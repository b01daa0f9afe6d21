/*
 * Reads and writes BoundingBox as a JSON object with the required keys lowerLeft and upperRight,
 * delegating both corners to one Coordinate adapter. Unknown keys are skipped. Neither field has a
 * default, so no mask or reflective constructor is needed, and a missing or null corner raises a
 * JsonDataException.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
class BoundingBoxJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoundingBox>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lowerLeft", "upperRight")

  /**
   * Shared by both corners, since they have the same type.
   */
  private val coordinateAdapter: JsonAdapter<Coordinate> = moshi.adapter(Coordinate::class.java, emptySet(),
      "lowerLeft")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(BoundingBox)") }

  override fun fromJson(reader: JsonReader): BoundingBox {
    reader.beginObject()
    var lowerLeft: Coordinate? = null
    var upperRight: Coordinate? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lowerLeft = coordinateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lowerLeft", "lowerLeft", reader)
        }
        1 -> upperRight = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upperRight",
            "upperRight", reader)
      }
    }
    reader.endObject()
    // These checks run after endObject, so the two keys may appear in either order.
    lowerLeft ?: throw Util.missingProperty("lowerLeft", "lowerLeft", reader)
    upperRight ?: throw Util.missingProperty("upperRight", "upperRight", reader)
    return BoundingBox(lowerLeft = lowerLeft, upperRight = upperRight)
  }

  /**
   * Writes both keys every time, lowerLeft first.
   */
  override fun toJson(writer: JsonWriter, value: BoundingBox?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lowerLeft")
    coordinateAdapter.toJson(writer, value.lowerLeft)
    writer.name("upperRight")
    coordinateAdapter.toJson(writer, value.upperRight)
    writer.endObject()
  }
}
