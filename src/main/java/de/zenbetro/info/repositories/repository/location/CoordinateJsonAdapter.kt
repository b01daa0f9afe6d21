/*
 * Turns a JSON object with "lat" and "lng" numbers into a Coordinate and back. A single Double
 * adapter, fetched once from the Moshi instance, handles both fields.
 */
package de.zenbetro.info.repositories.repository.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
@Suppress("DEPRECATION", "CONFLICTING_OVERLOADS", "FunctionName", "RedundantVisibilityModifier",
    "UNNECESSARY_SAFE_CALL", "unused", "UNCHECKED_CAST", "RedundantProjection",
    "ArrayInDataClass", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class CoordinateJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinate>() {
  /**
   * Index order matters: selectName returns 0 for "lat" and 1 for "lng", and the when branches
   * below rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")


  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "lat")

  public override fun toString(): String = "GeneratedJsonAdapter(Coordinate)"

  public override fun fromJson(reader: JsonReader): Coordinate {
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null in either field throws immediately. If a key appears twice, the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)

        1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so a missing key throws even when
    // the other key was valid.
    return Coordinate(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
  }

  /**
   * Always writes both keys, lat first.
   */
  public override fun toJson(writer: JsonWriter, value_: Coordinate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
