/*
 * Decodes and encodes DCRequest objects as JSON with Moshi, using one delegate adapter per value
 * type. fromJson walks the object's keys and matches each one against the fixed name table by
 * position. It stores each value in a local slot and records in a bit mask which optional keys
 * were seen. After the object ends, it calls the plain constructor when every optional key was
 * present; otherwise it finds the Kotlin defaults constructor by reflection, caches it and passes
 * it the mask so absent fields take their declared defaults. toJson writes all twelve properties
 * back in table order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.ConnectionFilterMode
import app.transit.CoordinateReferenceSystem
import app.transit.TimeRelation
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class DCRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DCRequest>() {

  /**
   * A name's position in this list is the index selectName returns, so the order must match the
   * branch numbers in fromJson and the argument slots; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "lineKey", "station", "time", "language",
      "version", "filterType", "direction", "origin",
      "serviceId", "segments", "showPath", "coordinateType",
  )

  private val lineKeyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "lineKey")
  private val stationAdapter: JsonAdapter<SDName> = moshi.adapter<SDName>(SDName::class.java, emptySet(), "station")
  private val timeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "time")
  /**
   * Shared by language, direction and origin, which are all read and written as strings.
   */
  private val languageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "language")
  /**
   * Also used for serviceId, since both are nullable Int values.
   */
  private val versionAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")
  private val filterTypeAdapter: JsonAdapter<ConnectionFilterMode> = moshi.adapter<ConnectionFilterMode>(ConnectionFilterMode::class.java, emptySet(), "filterType")
  private val segmentsAdapter: JsonAdapter<TimeRelation> = moshi.adapter<TimeRelation>(TimeRelation::class.java, emptySet(), "segments")
  private val showPathAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showPath")
  private val coordinateTypeAdapter: JsonAdapter<CoordinateReferenceSystem> = moshi.adapter<CoordinateReferenceSystem>(CoordinateReferenceSystem::class.java, emptySet(), "coordinateType")

  @Volatile private var constructorRef: Constructor<DCRequest>? = null

  override fun fromJson(reader: JsonReader): DCRequest? = with(reader) {
    beginObject()

    // Starts with every bit set, and bit n stands for constructor parameter n; a set bit tells the
    // defaults constructor to use the declared default for that parameter.
    var mask = -1
    var argument0: String? = null                   // lineKey
    var argument1: SDName? = null                   // station
    var argument2: OffsetDateTime? = null           // time
    var argument3: String? = null                   // language
    var argument4: Int? = null                      // version
    var argument5: ConnectionFilterMode? = null     // filterType
    var argument6: String? = null                   // direction
    var argument7: String? = null                   // origin
    var argument8: Int? = null                      // serviceId
    var argument9: TimeRelation? = null             // segments
    var argument10: Boolean? = null                 // showPath
    var argument11: CoordinateReferenceSystem? = null// coordinateType

    while (hasNext()) {
      // Unknown keys return -1 and are skipped along with their value, so extra fields in the
      // input do not fail the decode.
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }

        0 -> {
          argument0 = lineKeyAdapter.fromJson(this)
          // The three required fields never touch the mask. An explicit JSON null fails here at
          // once, while an absent key only fails later, when the constructor arguments are
          // evaluated.
          argument0 ?: throw unexpectedNull("lineKey", "lineKey", this)
        }

        1 -> {
          argument1 = stationAdapter.fromJson(this)
          argument1 ?: throw unexpectedNull("station", "station", this)
        }

        2 -> {
          argument2 = timeAdapter.fromJson(this)
          argument2 ?: throw unexpectedNull("time", "time", this)
        }

        3 -> {
          argument3 = languageAdapter.fromJson(this)
          // The bit is cleared even when the value read is null, so an explicit null reaches the
          // constructor instead of the default.
          mask = mask and 0x8.inv()
        }

        4 -> {
          argument4 = versionAdapter.fromJson(this)
          mask = mask and 0x10.inv()
        }

        5 -> {
          argument5 = filterTypeAdapter.fromJson(this)
          mask = mask and 0x20.inv()
        }

        6 -> {
          argument6 = languageAdapter.fromJson(this)
          mask = mask and 0x40.inv()
        }

        7 -> {
          argument7 = languageAdapter.fromJson(this)
          mask = mask and 0x80.inv()
        }

        8 -> {
          argument8 = versionAdapter.fromJson(this)
          mask = mask and 0x100.inv()
        }

        9 -> {
          argument9 = segmentsAdapter.fromJson(this)
          mask = mask and 0x200.inv()
        }

        10 -> {
          argument10 = showPathAdapter.fromJson(this)
          mask = mask and 0x400.inv()
        }

        11 -> {
          argument11 = coordinateTypeAdapter.fromJson(this)
          mask = mask and 0x800.inv()
        }
      }
    }
    endObject()

    // 0xfffff007 is -1 with bits 3 through 11 (0xff8) cleared, meaning all nine optional keys
    // appeared. If the JSON held only lineKey, station, time and language, the mask would be
    // 0xfffffff7, so the reflective path runs and version through coordinateType take their
    // defaults. The reflected constructor takes the twelve values, then the mask as a primitive
    // int and a marker slot passed as null.
    if (mask == 0xfffff007.toInt()) {
      // All parameters with defaults are provided, so invoke regular Constructor
      return DCRequest(
          argument0     ?: throw missingProperty("lineKey", "lineKey", this),
          argument1     ?: throw missingProperty("station", "station", this),
          argument2     ?: throw missingProperty("time", "time", this),
          argument3, // language
          argument4, // version
          argument5, // filterType
          argument6, // direction
          argument7, // origin
          argument8, // serviceId
          argument9, // segments
          argument10, // showPath
          argument11// coordinateType
      )
    }
    // At least one parameter with default is missing, so resort to reflection to obtain correct constructor.
    return (constructorRef ?: DCRequest::class.java.getDeclaredConstructor(
        String::class.java, SDName::class.java, OffsetDateTime::class.java,
        String::class.java, Int::class.javaObjectType, ConnectionFilterMode::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType,
        TimeRelation::class.java, Boolean::class.javaObjectType, CoordinateReferenceSystem::class.java,
        Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it })
        .newInstance(
            argument0     ?: throw missingProperty("lineKey", "lineKey", this),
            argument1     ?: throw missingProperty("station", "station", this),
            argument2     ?: throw missingProperty("time", "time", this),
            argument3, // language
            argument4, // version
            argument5, // filterType
            argument6, // direction
            argument7, // origin
            argument8, // serviceId
            argument9, // segments
            argument10, // showPath
            argument11, // coordinateType
            mask,      // mask
            null       // bitmask constructor marker
        )

  }

  override fun toJson(writer: JsonWriter, value: DCRequest?) {
    // A null value is rejected rather than written as JSON null; callers that need nulls must wrap
    // the adapter with nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      // Every property is written in name-table order, whatever keys the decoded input had held,
      // and the same String and Int adapters are reused for direction, origin and serviceId as in
      // fromJson.
      beginObject()

      name("lineKey")
      lineKeyAdapter.toJson(this, value.lineKey)
      name("station")
      stationAdapter.toJson(this, value.station)
      name("time")
      timeAdapter.toJson(this, value.time)
      name("language")
      languageAdapter.toJson(this, value.language)
      name("version")
      versionAdapter.toJson(this, value.version)
      name("filterType")
      filterTypeAdapter.toJson(this, value.filterType)
      name("direction")
      languageAdapter.toJson(this, value.direction)
      name("origin")
      languageAdapter.toJson(this, value.origin)
      name("serviceId")
      versionAdapter.toJson(this, value.serviceId)
      name("segments")
      segmentsAdapter.toJson(this, value.segments)
      name("showPath")
      showPathAdapter.toJson(this, value.showPath)
      name("coordinateType")
      coordinateTypeAdapter.toJson(this, value.coordinateType)

      endObject()
    }
  }

  /**
   * Capacity 31 is exactly the output length: 21 characters of prefix, 9 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("DCRequest").append(')')
  }
}
