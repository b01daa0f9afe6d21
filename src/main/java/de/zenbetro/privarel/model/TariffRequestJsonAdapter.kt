/*
 * Converts TariffRequest to and from JSON for eight keys. The first three keys are required and
 * throw on null or absence. The other five have defaults, and each one read clears its own bit in
 * a mask. When all five appear, the public constructor is called. When any is missing, a cached
 * synthetic defaults constructor receives the mask, and it fills in the class defaults for the
 * properties whose bits are still set. toJson writes all eight keys in the same order as the
 * options.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.RouteFilterMode
import java.lang.reflect.Constructor

class TariffRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TariffRequest>() {
  /**
   * The order of these names fixes the index that selectName returns, and the index picks the when
   * branch below, so reordering this list means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheduleElements", "departure",
    "arrival", "language", "version", "filterType", "returnReduced", "returnPartialTickets")

  private val scheduleElementsAdapter: JsonAdapter<List<ScheduleElementLight>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, ScheduleElementLight::class.java),
    emptySet(),
    "scheduleElements")

  /**
   * This one GTITime adapter serves both departure and arrival, since both properties share the
   * type.
   */
  private val departureAdapter: JsonAdapter<GTITime> = moshi.adapter(GTITime::class.java,
    emptySet(), "departure")

  private val languageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "language")

  private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
    emptySet(), "version")

  private val filterTypeAdapter: JsonAdapter<RouteFilterMode?> =
    moshi.adapter(RouteFilterMode::class.java, emptySet(), "filterType")

  /**
   * This Boolean adapter is also used for returnPartialTickets.
   */
  private val returnReducedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
    emptySet(), "returnReduced")

  @Volatile
  private var constructorRef: Constructor<TariffRequest>? = null

  override fun fromJson(reader: JsonReader): TariffRequest {
    var scheduleElements: List<ScheduleElementLight>? = null
    var departure: GTITime? = null
    var arrival: GTITime? = null
    var language: String? = null
    var version: Int? = null
    var filterType: RouteFilterMode? = null
    var returnReduced: Boolean? = null
    var returnPartialTickets: Boolean? = null
    // Bits 3 to 7 belong to language, version, filterType, returnReduced and returnPartialTickets,
    // in constructor order. Bits 0 to 2 belong to the required properties and are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // Required properties throw on an explicit JSON null here and, if absent, throw after the
        // loop.
        0 -> scheduleElements = scheduleElementsAdapter.fromJson(reader) ?:
            throw unexpectedNull("scheduleElements", "scheduleElements", reader)

        1 -> departure = departureAdapter.fromJson(reader) ?:
            throw unexpectedNull("departure", "departure", reader)

        2 -> arrival = departureAdapter.fromJson(reader) ?:
            throw unexpectedNull("arrival", "arrival", reader)

        3 -> {
          // A present null is kept as null and clears the bit, so {"language":null} gives null,
          // not "de".
          language = languageAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }

        4 -> {
          version = versionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }

        5 -> {
          filterType = filterTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0020.inv()
        }

        6 -> {
          returnReduced = returnReducedAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0040.inv()
        }

        7 -> {
          returnPartialTickets = returnReducedAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0080.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF07 means all five optional bits were cleared. If only "version" is omitted, the mask
    // ends as 0xFFFFFF17 with bit 4 still set, so the else branch runs and the constructor
    // substitutes version 1.
    return if (mask0 == 0xFFFF_FF07.toInt()) {
      TariffRequest(
        scheduleElements = scheduleElements ?: throw missingProperty("scheduleElements",
            "scheduleElements", reader),
        departure = departure ?: throw missingProperty("departure", "departure", reader),
        arrival = arrival ?: throw missingProperty("arrival", "arrival", reader),
        language = language,
        version = version,
        filterType = filterType,
        returnReduced = returnReduced,
        returnPartialTickets = returnPartialTickets
      )
    } else {
      // Some defaulted properties were absent: the synthetic constructor applies their defaults
      @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
      val local_constructorRef = constructorRef
      (local_constructorRef ?: TariffRequest::class.java.getDeclaredConstructor(
          List::class.java, GTITime::class.java, GTITime::class.java, String::class.java,
          Int::class.javaObjectType, RouteFilterMode::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it
        }).newInstance(
        scheduleElements ?: throw missingProperty("scheduleElements", "scheduleElements", reader),
        departure ?: throw missingProperty("departure", "departure", reader),
        arrival ?: throw missingProperty("arrival", "arrival", reader),
        language,
        version,
        filterType,
        returnReduced,
        returnPartialTickets,
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws, and callers that need nullable values must wrap the adapter in
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value_`: TariffRequest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduleElements")
    scheduleElementsAdapter.toJson(writer, `value_`.scheduleElements)
    writer.name("departure")
    departureAdapter.toJson(writer, `value_`.departure)
    writer.name("arrival")
    departureAdapter.toJson(writer, `value_`.arrival)
    writer.name("language")
    languageAdapter.toJson(writer, `value_`.language)
    writer.name("version")
    versionAdapter.toJson(writer, `value_`.version)
    writer.name("filterType")
    filterTypeAdapter.toJson(writer, `value_`.filterType)
    writer.name("returnReduced")
    returnReducedAdapter.toJson(writer, `value_`.returnReduced)
    writer.name("returnPartialTickets")
    // returnPartialTickets reuses the returnReduced adapter, as fromJson does.
    returnReducedAdapter.toJson(writer, `value_`.returnPartialTickets)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TariffRequest").append(')')
  }
}
