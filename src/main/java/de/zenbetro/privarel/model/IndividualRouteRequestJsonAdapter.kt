/*
 * Converts an IndividualRouteRequest to and from a JSON object with eleven keys, all optional and
 * all nullable. fromJson records each key it sees by clearing that key's bit in mask0, then reads
 * the value. It calls the plain constructor when all eleven keys were present. Otherwise it calls
 * Kotlin's default-argument constructor, looked up by reflection once and kept in constructorRef.
 * toJson writes the eleven properties in declaration order. Adapters are shared: one for both
 * strings, one for the three integers and one for both SDName lists.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.BicycleProfile
import app.transit.CoordinateSystem
import app.transit.ServiceFilterMode
import app.transit.TransportMode
import java.lang.reflect.Constructor

internal class IndividualRouteRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<IndividualRouteRequest>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "language",
      "version",
      "filterType",
      "starts",
      "dests",
      "maxLength",
      "maxResults",
      "type",
      "serviceType",
      "profile",
      "speed",
    )

  /**
   * Also used for speed; no null check follows its reads, so a JSON null yields a null property.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "language")

  /**
   * Shared by version, maxLength and maxResults.
   */
  private val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")

  private val filterTypeAdapter: JsonAdapter<ServiceFilterMode?> =
    moshi.adapter(ServiceFilterMode::class.java, emptySet(), "filterType")

  private val listOfSDNameAdapter: JsonAdapter<List<SDName>?> =
    moshi.adapter<List<SDName>?>(
      Types.newParameterizedType(List::class.java, SDName::class.java),
      emptySet(),
      "starts",
    )

  private val typeAdapter: JsonAdapter<CoordinateSystem?> =
    moshi.adapter<CoordinateSystem?>(CoordinateSystem::class.java, emptySet(), "type")

  private val serviceTypeAdapter: JsonAdapter<TransportMode?> =
    moshi.adapter<TransportMode?>(TransportMode::class.java, emptySet(), "serviceType")

  private val profileAdapter: JsonAdapter<BicycleProfile?> =
    moshi.adapter<BicycleProfile?>(BicycleProfile::class.java, emptySet(), "profile")

  @Volatile
  private var constructorRef: Constructor<IndividualRouteRequest>? = null

  override fun fromJson(reader: JsonReader): IndividualRouteRequest {
    var language: String? = null
    var version: Int? = null
    var filterType: ServiceFilterMode? = null
    var starts: List<SDName>? = null
    var dests: List<SDName>? = null
    var maxLength: Int? = null
    var maxResults: Int? = null
    var type: CoordinateSystem? = null
    var serviceType: TransportMode? = null
    var profile: BicycleProfile? = null
    var speed: String? = null
    // Bit i maps to constructor parameter i, and a set bit tells the default-argument constructor
    // to use that parameter's default. Each case below clears its bit with a negative constant: -2
    // clears bit 0, -3 bit 1, -5 bit 2, and so on up to -1025 for bit 10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The bit is cleared whatever the value, so an explicit "language": null gives a null
          // language, not "de". Only an absent key gets the default.
          mask0 = mask0 and -2
          language = stringAdapter.fromJson(reader)
        }

        1 -> {
          mask0 = mask0 and -3
          version = integerAdapter.fromJson(reader)
        }

        2 -> {
          mask0 = mask0 and -5
          filterType = filterTypeAdapter.fromJson(reader)
        }

        3 -> {
          mask0 = mask0 and -9
          starts = listOfSDNameAdapter.fromJson(reader)
        }

        4 -> {
          mask0 = mask0 and -17
          dests = listOfSDNameAdapter.fromJson(reader)
        }

        5 -> {
          mask0 = mask0 and -33
          maxLength = integerAdapter.fromJson(reader)
        }

        6 -> {
          mask0 = mask0 and -65
          maxResults = integerAdapter.fromJson(reader)
        }

        7 -> {
          mask0 = mask0 and -129
          type = typeAdapter.fromJson(reader)
        }

        8 -> {
          mask0 = mask0 and -257
          serviceType = serviceTypeAdapter.fromJson(reader)
        }

        9 -> {
          mask0 = mask0 and -513
          profile = profileAdapter.fromJson(reader)
        }

        10 -> {
          mask0 = mask0 and -1025
          speed = stringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2048 is -1 with bits 0 to 10 cleared, reached only when all eleven keys appeared, so no
    // default is needed.
    if (mask0 == -2048) {
      return IndividualRouteRequest(
        language,
        version,
        filterType,
        starts,
        dests,
        maxLength,
        maxResults,
        type,
        serviceType,
        profile,
        speed,
      )
    }
    // Some properties are missing: use the synthetic constructor that applies the defaults
    val localConstructor: Constructor<IndividualRouteRequest> =
      this.constructorRef
        ?: IndividualRouteRequest::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          ServiceFilterMode::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          CoordinateSystem::class.java,
          TransportMode::class.java,
          BicycleProfile::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

    // Example: {"starts":[...]} leaves mask0 at -9. starts comes from the JSON, while language
    // becomes "de", version 1, filterType NO_FILTER, type _4326, serviceType FOOTPATH, profile
    // FOOT_NORMAL and speed "NORMAL"; the others stay null. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
      language,
      version,
      filterType,
      starts,
      dests,
      maxLength,
      maxResults,
      type,
      serviceType,
      profile,
      speed,
      mask0,
      null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: IndividualRouteRequest?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    // Unless the writer is set to serialize nulls, a null property is dropped together with its
    // name. Reading the result back then treats that key as absent: a null language comes back as
    // "de".
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("version")
    integerAdapter.toJson(writer, value.version)
    writer.name("filterType")
    filterTypeAdapter.toJson(writer, value.filterType)
    writer.name("starts")
    listOfSDNameAdapter.toJson(writer, value.starts)
    writer.name("dests")
    listOfSDNameAdapter.toJson(writer, value.dests)
    writer.name("maxLength")
    integerAdapter.toJson(writer, value.maxLength)
    writer.name("maxResults")
    integerAdapter.toJson(writer, value.maxResults)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value.serviceType)
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.name("speed")
    stringAdapter.toJson(writer, value.speed)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the built text: 20 + 1 + 22 + 1.
   */
  override fun toString(): String =
    buildString(44) { append("GeneratedJsonAdapter").append("(").append("IndividualRouteRequest").append(")") }
}
