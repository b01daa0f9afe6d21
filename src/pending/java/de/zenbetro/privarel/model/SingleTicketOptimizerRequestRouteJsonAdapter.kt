/*
 * Converts SingleTicketOptimizerRequestRoute to and from JSON. Five fields are required and
 * non-null, and singleTicketTariffLevelId may be omitted. fromJson reads keys in any order, fails
 * on a null or missing required value, and tracks in mask0 only whether the optional key appeared.
 * A set bit routes construction through a cached reflective constructor that applies the null
 * default. toJson writes all six keys in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.ReservationMode
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.Types

public class SingleTicketOptimizerRequestRouteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleTicketOptimizerRequestRoute>() {
  /**
   * List position equals the when branch number; index 5, singleTicketTariffLevelId, also
   * corresponds to bit 32 in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "trip",
      "departure",
      "arrival",
      "tariffRegions",
      "extraFareType",
      "singleTicketTariffLevelId",
      )

  /**
   * The parameterized List type is needed so elements are decoded as
   * SingleTicketOptimizerRequestTrip rather than as untyped values.
   */
  private val listOfSingleTicketOptimizerRequestTripAdapter:
      JsonAdapter<List<SingleTicketOptimizerRequestTrip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SingleTicketOptimizerRequestTrip::class.java), emptySet(),
      "trip")

  /**
   * One OffsetDateTime adapter handles both departure and arrival; creating this adapter depends
   * on the supplied Moshi instance being able to provide one for that type.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "departure")

  private val tariffOptimizerRegionsAdapter: JsonAdapter<TariffOptimizerRegions> =
      moshi.adapter(TariffOptimizerRegions::class.java, emptySet(), "tariffRegions")

  private val reservationModeAdapter: JsonAdapter<ReservationMode> =
      moshi.adapter(ReservationMode::class.java, emptySet(), "extraFareType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "singleTicketTariffLevelId")

  /**
   * Cache for the reflective defaults-taking constructor, filled on the first read that omits
   * singleTicketTariffLevelId.
   */
  @Volatile
  private var constructorRef: Constructor<SingleTicketOptimizerRequestRoute>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SingleTicketOptimizerRequestRoute").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleTicketOptimizerRequestRoute {
    reader.beginObject()
    // Only bit 5 (value 32) is ever cleared, because singleTicketTariffLevelId is the only
    // parameter with a default.
    var mask0 = -1
    var trip: List<SingleTicketOptimizerRequestTrip>? = null
    var departure: OffsetDateTime? = null
    var arrival: OffsetDateTime? = null
    var tariffRegions: TariffOptimizerRegions? = null
    var extraFareType: ReservationMode? = null
    var singleTicketTariffLevelId: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Each required field throws unexpectedNull on an explicit JSON null; a duplicate key
          // overwrites the earlier value.
          trip = listOfSingleTicketOptimizerRequestTripAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("trip", "trip", reader)
        }
        1 -> {
          departure = offsetDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("departure", "departure", reader)
        }
        2 -> {
          arrival = offsetDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("arrival", "arrival", reader)
        }
        3 -> {
          tariffRegions = tariffOptimizerRegionsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tariffRegions", "tariffRegions", reader)
        }
        4 -> {
          extraFareType = reservationModeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("extraFareType", "extraFareType", reader)
        }
        5 -> {
          // An explicit null is accepted and still clears bit 5, so the direct constructor
          // receives null instead of relying on the default.
          singleTicketTariffLevelId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdf is -1 and 32.inv(), reached exactly when the singleTicketTariffLevelId key was
    // read, with or without a value.
    if (mask0 == 0xffffffdf.toInt()) {
      // Single-call constructor
      return SingleTicketOptimizerRequestRoute(
          trip = trip ?: throw Util.missingProperty("trip", "trip", reader),
          departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
          arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
          tariffRegions = tariffRegions ?: throw Util.missingProperty("tariffRegions", "tariffRegions",
              reader),
          extraFareType = extraFareType ?: throw Util.missingProperty("extraFareType", "extraFareType",
              reader),
          singleTicketTariffLevelId = singleTicketTariffLevelId,
      )
    } else {
      // Reflective constructor
      @Suppress("UNCHECKED_CAST", "ReplaceJavaStaticMethodWithKotlinAnalog")
      val localConstructor = this.constructorRef ?: SingleTicketOptimizerRequestRoute::class.java.getDeclaredConstructor(
          List::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          TariffOptimizerRegions::class.java, ReservationMode::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Reached when singleTicketTariffLevelId was absent: mask0 stays -1, bit 5 is set and the
      // parameter takes its default null. Missing required fields still throw missingProperty
      // while the arguments are evaluated, before newInstance runs.
      return localConstructor.newInstance(
          trip ?: throw Util.missingProperty("trip", "trip", reader),
          departure ?: throw Util.missingProperty("departure", "departure", reader),
          arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
          tariffRegions ?: throw Util.missingProperty("tariffRegions", "tariffRegions", reader),
          extraFareType ?: throw Util.missingProperty("extraFareType", "extraFareType", reader),
          singleTicketTariffLevelId,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * A null route is rejected; wrap the adapter in nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: SingleTicketOptimizerRequestRoute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trip")
    listOfSingleTicketOptimizerRequestTripAdapter.toJson(writer, value.trip)
    writer.name("departure")
    offsetDateTimeAdapter.toJson(writer, value.departure)
    writer.name("arrival")
    offsetDateTimeAdapter.toJson(writer, value.arrival)
    writer.name("tariffRegions")
    tariffOptimizerRegionsAdapter.toJson(writer, value.tariffRegions)
    writer.name("extraFareType")
    reservationModeAdapter.toJson(writer, value.extraFareType)
    // This key is written even when the value is null, leaving it to the writer's null handling
    // whether anything appears.
    writer.name("singleTicketTariffLevelId")
    nullableIntAdapter.toJson(writer, value.singleTicketTariffLevelId)
    writer.endObject()
  }
}
