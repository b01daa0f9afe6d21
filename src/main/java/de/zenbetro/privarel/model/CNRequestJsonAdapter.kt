/*
 * Reads and writes CNRequest as a JSON object with nine keys. Of these, only theName is required,
 * and a JSON null for it throws. fromJson records each optional key it sees by clearing a bit in a
 * mask. If all eight were present, it calls the constructor directly; otherwise it passes the mask
 * to a cached synthetic constructor, which substitutes the declared defaults such as language "de"
 * or version 1. toJson writes all nine keys in declaration order, sharing adapters between fields
 * of the same type.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.transit.CNRequestCoordinateType
import app.transit.StationFilterMode
import java.lang.reflect.Constructor

class CNRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CNRequest>() {
  /**
   * The index here drives the when branches in fromJson: every index n from 1 to 8 clears mask bit
   * 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("theName", "language", "version", "filterType",
      "maxList", "maxDistance", "coordinateType", "tariffDetails", "allowTypeSwitch")

  private val theNameAdapter: JsonAdapter<SDName> = moshi.adapter(SDName::class.java, emptySet(),
      "theName")

  private val languageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * Reused for maxList and maxDistance, which are also nullable Ints.
   */
  private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "version")

  private val filterTypeAdapter: JsonAdapter<StationFilterMode?> = moshi.adapter(StationFilterMode::class.java,
      emptySet(), "filterType")

  private val coordinateTypeAdapter: JsonAdapter<CNRequestCoordinateType?> = moshi.adapter(CNRequestCoordinateType::class.java,
      emptySet(), "coordinateType")

  /**
   * Reused for allowTypeSwitch, another nullable Boolean.
   */
  private val tariffDetailsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "tariffDetails")

  /**
   * Looked up on the first read that lacks an optional key and reused afterwards; concurrent first
   * reads may each look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<CNRequest>? = null

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(CNRequest)") }

  override fun fromJson(reader: JsonReader): CNRequest {
    reader.beginObject()
    // Each cleared bit marks an optional parameter that was read; set bits fall back to defaults.
    var i: Int = -1
    var theName: SDName? = null
    var language: String? = null
    var version: Int? = null
    var filterType: StationFilterMode? = null
    var maxList: Int? = null
    var maxDistance: Int? = null
    var coordinateType: CNRequestCoordinateType? = null
    var tariffDetails: Boolean? = null
    var allowTypeSwitch: Boolean? = null
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped with their values; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // theName has no mask bit: a JSON null throws here, and an absent key throws after the
          // loop.
          theName = theNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("theName", "theName", reader)
        }
        1 -> {
          language = languageAdapter.fromJson(reader)
          i = i and 2.inv()
        }
        2 -> {
          version = versionAdapter.fromJson(reader)
          i = i and 4.inv()
        }
        3 -> {
          filterType = filterTypeAdapter.fromJson(reader)
          i = i and 8.inv()
        }
        4 -> {
          // The bit is cleared even for a JSON null, so maxList stays null instead of taking a
          // default.
          maxList = versionAdapter.fromJson(reader)
          i = i and 16.inv()
        }
        5 -> {
          maxDistance = versionAdapter.fromJson(reader)
          i = i and 32.inv()
        }
        6 -> {
          coordinateType = coordinateTypeAdapter.fromJson(reader)
          i = i and 64.inv()
        }
        7 -> {
          tariffDetails = tariffDetailsAdapter.fromJson(reader)
          i = i and 128.inv()
        }
        8 -> {
          allowTypeSwitch = tariffDetailsAdapter.fromJson(reader)
          i = i and 256.inv()
        }
      }
    }
    reader.endObject()
    val localResult: CNRequest
    // Clearing bits 1 through 8 removes 2+4+...+256 = 510 from -1, giving -511, so this branch
    // runs only when all eight optional keys were read.
    if (i == -511) {
      theName ?: throw Util.missingProperty("theName", "theName", reader)
      localResult = CNRequest(theName = theName, language = language, version = version,
          filterType = filterType, maxList = maxList, maxDistance = maxDistance, coordinateType =
          coordinateType, tariffDetails = tariffDetails, allowTypeSwitch = allowTypeSwitch)
    } else {
      // Parameter types must match the synthetic constructor exactly: the nine fields, the mask as
      // a primitive int, then the marker.
      val localConstructor: Constructor<CNRequest> = this.constructorRef ?: CNRequest::class.java.getDeclaredConstructor(SDName::class.java,
          String::class.java, Int::class.javaObjectType, StationFilterMode::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, CNRequestCoordinateType::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localArrayOfNulls: Array<Any?> = arrayOfNulls(11)
      localArrayOfNulls[0] = theName ?: throw Util.missingProperty("theName", "theName", reader)
      localArrayOfNulls[1] = language
      localArrayOfNulls[2] = version
      localArrayOfNulls[3] = filterType
      localArrayOfNulls[4] = maxList
      localArrayOfNulls[5] = maxDistance
      localArrayOfNulls[6] = coordinateType
      localArrayOfNulls[7] = tariffDetails
      localArrayOfNulls[8] = allowTypeSwitch
      // For example, an object with only theName and version gives i = -1 and not 4 = -5, so
      // language becomes "de", allowTypeSwitch true, and so on.
      localArrayOfNulls[9] = i
      localArrayOfNulls[10] = null
      localResult = localConstructor.newInstance(*localArrayOfNulls)
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: CNRequest?) {
    // Null requests are rejected; callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null fields; whether a null reaches the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("theName")
    theNameAdapter.toJson(writer, value.theName)
    writer.name("language")
    languageAdapter.toJson(writer, value.language)
    writer.name("version")
    versionAdapter.toJson(writer, value.version)
    writer.name("filterType")
    filterTypeAdapter.toJson(writer, value.filterType)
    writer.name("maxList")
    versionAdapter.toJson(writer, value.maxList)
    writer.name("maxDistance")
    versionAdapter.toJson(writer, value.maxDistance)
    writer.name("coordinateType")
    coordinateTypeAdapter.toJson(writer, value.coordinateType)
    writer.name("tariffDetails")
    tariffDetailsAdapter.toJson(writer, value.tariffDetails)
    writer.name("allowTypeSwitch")
    tariffDetailsAdapter.toJson(writer, value.allowTypeSwitch)
    writer.endObject()
  }
}
