/*
 * Converts VehicleMapPath to and from a JSON object holding a required coordinateType and an
 * optional track of numbers, with child adapters taken from Moshi at construction. Parsing records
 * in a bit mask whether track appeared, then builds the result directly or through a cached
 * reflective defaults constructor. Writing emits both names in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.CoordinateSystemId
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor

class VehicleMapPathJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleMapPath>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coordinateType", "track")

  private val coordinateTypeAdapter: JsonAdapter<CoordinateSystemId> =
      moshi.adapter(CoordinateSystemId::class.java, emptySet(), "coordinateType")

  /**
   * Elements use the boxed Double type because a generic list cannot hold primitive doubles.
   */
  private val trackAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(newParameterizedType(MutableList::class.java, Double::class.javaObjectType),
      emptySet(), "track")

  /**
   * Filled on the first parse that needs the defaults constructor and reused afterwards. The
   * looked-up parameter list must match the synthetic constructor exactly, or
   * getDeclaredConstructor throws NoSuchMethodException.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleMapPath>? = null

  override fun fromJson(reader: JsonReader): VehicleMapPath {
    var coordinateType: CoordinateSystemId? = null
    var track: List<Double>? = null
    // Starts with all bits set; bit 1 belongs to track and is cleared when track is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coordinateType = coordinateTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("coordinateType", "coordinateType", reader)
        1 -> {
          track = trackAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON holding only coordinateType leaves the mask at -1, so the reflective
    // branch runs and track takes its declared default of null.
    return if (mask0 == 0xfffffffd.toInt()) {
      if (coordinateType == null) throw missingProperty("coordinateType", "coordinateType",
          reader)
      VehicleMapPath(
          coordinateType,
          track
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          VehicleMapPath::class.java.getDeclaredConstructor(CoordinateSystemId::class.java,
          MutableList::class.java, Integer.TYPE, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance (
          coordinateType ?: throw missingProperty("coordinateType", "coordinateType", reader),
          track,
          mask0,
          null,
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null; callers that want null output wrap
   * the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleMapPath?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinateType")
    coordinateTypeAdapter.toJson(writer, value_.coordinateType)
    writer.name("track")
    trackAdapter.toJson(writer, value_.track)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VehicleMapPath").append(')') }
}
