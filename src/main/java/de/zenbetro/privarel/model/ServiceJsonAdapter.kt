/*
 * Converts Service objects to and from JSON objects with Moshi, passing each property's value to
 * an adapter obtained from the supplied Moshi instance. fromJson reads names in any order into
 * locals, requires non-null name and type, and records in a bit mask which of the seven optional
 * properties were read. When all seven were read it calls the primary constructor directly;
 * otherwise it looks up a Kotlin defaults constructor by reflection once, caches it, and passes
 * the mask so that absent properties take Service's declared defaults. toJson writes all nine
 * properties in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
  /**
   * selectName returns an index into this list, so the when branches below must follow the same
   * order.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of(
                  "name",
                  "type",
                  "direction",
                  "directionId",
                  "origin",
                  "id",
                  "dlid",
                  "carrierNameShort",
                  "carrierNameLong",
          )

  private val nameAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  private val typeAdapter = moshi.adapter<ServiceType?>(ServiceType::class.java, emptySet(), "type")

  /**
   * This one String adapter is shared by direction, origin, id, dlid and both carrier names.
   */
  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "direction")

  private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "directionId")

  @Volatile
  private var constructorRef: Constructor<Service>? = null

  override fun fromJson(reader: JsonReader): Service {
    reader.beginObject()

    // A cleared bit marks an optional parameter that was read from the JSON.
    var mask0 = -1
    var name: String? = null
    var type: ServiceType? = null
    var direction: String? = null
    var directionId: Int? = null
    var origin: String? = null
    var id: String? = null
    var dlid: String? = null
    var carrierNameShort: String? = null
    var carrierNameLong: String? = null
    // If a name is repeated in the object, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nameAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, while a name that is absent is caught after
          // the loop.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          direction = stringAdapter.fromJson(reader)
          // Bit 2 matches direction's parameter position. Reading an explicit null still clears
          // the bit, so the null overrides any default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          directionId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          origin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          dlid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          carrierNameShort = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          carrierNameLong = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe03 leaves only bits 0 and 1 set, for name and type, which are never cleared, so
    // equality means all seven optional bits were cleared. For example, JSON with only name, type
    // and direction gives 0xfffffffb and takes the else branch.
    return if (mask0 == 0xfffffe03.toInt()) {
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      } else if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      }
      Service(
              name,
              type,
              direction,
              directionId,
              origin,
              id,
              dlid,
              carrierNameShort,
              carrierNameLong,
      )
    } else {
      // Some parameters are missing, so the defaults constructor fills them in.
      val localConstructor = constructorRef ?:
      Service::class.java.getDeclaredConstructor(
              String::class.java,
              ServiceType::class.java,
              String::class.java,
              Int::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { constructorRef = it }

      // The reflected constructor takes the nine properties, then the mask as a primitive int and
      // a marker passed as null. In the example above, bits 3 to 8 stay set, so directionId
      // through carrierNameLong get Service's defaults.
      val result = if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      } else if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      } else {
        localConstructor.newInstance(
                name,
                type,
                direction,
                directionId,
                origin,
                id,
                dlid,
                carrierNameShort,
                carrierNameLong,
                mask0,
                null,
        )
      }
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: Service?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional values are passed to the adapters too; whether they appear as JSON nulls
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("directionId")
    integerAdapter.toJson(writer, value_.directionId)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("dlid")
    stringAdapter.toJson(writer, value_.dlid)
    writer.name("carrierNameShort")
    stringAdapter.toJson(writer, value_.carrierNameShort)
    writer.name("carrierNameLong")
    stringAdapter.toJson(writer, value_.carrierNameLong)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(Service)")
  }
}
