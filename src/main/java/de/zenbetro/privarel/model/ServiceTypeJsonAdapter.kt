/*
 * Converts ServiceType objects to and from JSON objects with Moshi. fromJson requires a non-null
 * simpleType and tracks in a bit mask which of shortInfo, longInfo and model were read. With all
 * three present it calls the primary constructor; otherwise a reflected defaults constructor,
 * looked up once and cached, receives the mask. toJson writes the four properties in declaration
 * order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.JourneyMode
import java.lang.reflect.Constructor

internal class ServiceTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("simpleType", "shortInfo", "longInfo",
          "model")

  private val simpleTypeAdapter = moshi.adapter<JourneyMode?>(JourneyMode::class.java, emptySet(),
          "simpleType")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "shortInfo")

  @Volatile
  private var constructorRef: Constructor<ServiceType>? = null

  override fun fromJson(reader: JsonReader): ServiceType {
    reader.beginObject()

    // A cleared bit marks an optional parameter that was read from the JSON.
    var mask0 = -1
    var simpleType: JourneyMode? = null
    var shortInfo: String? = null
    var longInfo: String? = null
    var model: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          simpleType = simpleTypeAdapter.fromJson(reader)
          // A JSON null for simpleType fails here, while an absent one fails after the loop.
          if (simpleType == null) {
            throw Util.unexpectedNull("simpleType", "simpleType", reader)
          }
        }
        1 -> {
          shortInfo = stringAdapter.fromJson(reader)
          // Bit 1 is shortInfo's parameter position, and an explicit null still clears it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          longInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 leaves only bit 0 set, for simpleType, so equality means bits 1 to 3 were all
    // cleared. For example, simpleType plus shortInfo gives 0xfffffffd, so the else branch runs
    // and longInfo and model get their null defaults.
    return if (mask0 == 0xfffffff1.toInt()) {
      if (simpleType == null) {
        throw Util.missingProperty("simpleType", "simpleType", reader)
      }
      ServiceType(
              simpleType, shortInfo, longInfo, model)
    } else {
      // Some parameters are missing, so the defaults constructor fills them in.
      val localConstructor = constructorRef ?:
      ServiceType::class.java.getDeclaredConstructor(
              JourneyMode::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }

      // The reflected constructor takes the four properties, then the mask as a primitive int and
      // a null marker.
      val result = if (simpleType == null) {
        throw Util.missingProperty("simpleType", "simpleType", reader)
      } else {
        localConstructor.newInstance(
                simpleType, shortInfo, longInfo, model, mask0, null)
      }
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("simpleType")
    simpleTypeAdapter.toJson(writer, value_.simpleType)
    writer.name("shortInfo")
    stringAdapter.toJson(writer, value_.shortInfo)
    writer.name("longInfo")
    stringAdapter.toJson(writer, value_.longInfo)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(ServiceType)")
  }
}
