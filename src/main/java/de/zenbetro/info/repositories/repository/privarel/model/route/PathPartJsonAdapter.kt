/*
 * Reads and writes PathPart as a JSON object through Moshi, matching keys by name in any order and
 * skipping unknown ones. coordinates and isIndividualPath are required and reject null. color and
 * colorOutline share one Int adapter and may be absent; in that case a bitmask steers construction
 * through the synthetic default constructor so that the class's Color.BLACK defaults apply. That
 * constructor is found by reflection once and kept in constructorRef, and toJson writes all four
 * keys.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import de.zenbetro.info.repositories.repository.location.Coordinate
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

public class PathPartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PathPart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates", "color", "colorOutline",
      "isIndividualPath")

  private val coordinatesAdapter: JsonAdapter<List<Coordinate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Coordinate::class.java), emptySet(), "coordinates")

  /**
   * Serves both color and colorOutline.
   */
  private val colorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "color")

  private val isIndividualPathAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isIndividualPath")


  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PathPart").append(')')
    }
  override fun fromJson(reader: JsonReader): PathPart {
    // The 0 seeds are placeholders: when a color key is absent its bit stays set, and the default
    // constructor ignores the 0 passed in and uses Color.BLACK instead.
    var color: Int? = 0
    reader.beginObject()
    var colorOutline: Int? = 0
    // Bit 1 marks color and bit 2 marks colorOutline, matching their parameter positions; a
    // cleared bit means the key was read.
    var mask0 = -1
    var coordinates: List<Coordinate>? = null
    var isIndividualPath: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          coordinates = coordinatesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("coordinates", "coordinates", reader)
        }
        1 -> {
          color = colorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("color", "color", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          colorOutline = colorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("colorOutline", "colorOutline", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike the colors, this field has no default, so an absent key is caught after the
          // loop through missingProperty.
          isIndividualPath = isIndividualPathAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isIndividualPath", "isIndividualPath",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both colors came from JSON. For example, if
    // only color is present the mask is 0xfffffffb; bit 2 stays set and colorOutline becomes
    // Color.BLACK.
    val result: PathPart = if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PathPart(
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        color = color as Int,
        colorOutline = colorOutline as Int,
    	isIndividualPath = isIndividualPath ?: throw Util.missingProperty("isIndividualPath", "isIndividualPath", reader)
      )
    } else {
      (this.constructorRef ?:
          PathPart::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }).newInstance(
          coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
          color,
          colorOutline,
          isIndividualPath ?: throw Util.missingProperty("isIndividualPath", "isIndividualPath", reader),
          mask0,
          null
        ) as PathPart
    }
    return result
  }

  override fun toJson(writer: JsonWriter, `value`: PathPart?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, `value`.coordinates)
    writer.name("color")
    colorAdapter.toJson(writer, `value`.color)
    writer.name("colorOutline")
    colorAdapter.toJson(writer, `value`.colorOutline)
    writer.name("isIndividualPath")
    isIndividualPathAdapter.toJson(writer, `value`.isIndividualPath)
    writer.endObject()
  }

  /**
   * Filled on the first decode that lacks a color key, and volatile so that other threads see the
   * cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PathPart>? = null
}
