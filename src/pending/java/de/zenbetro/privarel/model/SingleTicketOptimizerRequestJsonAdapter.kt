/*
 * Converts SingleTicketOptimizerRequest to and from JSON, where route is the only required field
 * and the other seven fields may be absent or null. While reading, fromJson clears one bit of
 * mask0 for each optional key it sees. After the object ends, that mask decides the constructor.
 * If every optional key appeared, the plain constructor is called. Otherwise a cached reflective
 * constructor receives the mask, so the unseen fields take the class's declared defaults. toJson
 * always writes all eight keys.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.SingleTicketOptimizerRequestFilterType
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

public class SingleTicketOptimizerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleTicketOptimizerRequest>() {
  /**
   * Each index n is both the when branch number and, for n from 1 to 7, the bit 1 shl n cleared in
   * mask0; route at index 0 has no bit because it must always be supplied.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "route",
      "language",
      "version",
      "filterType",
      "withReturnJourney",
      "numberOfAdults",
      "numberOfChildren",
      "tickets",
      )

  private val routeAdapter: JsonAdapter<SingleTicketOptimizerRequestRoute> =
      moshi.adapter(SingleTicketOptimizerRequestRoute::class.java, emptySet(), "route")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * The same Int? adapter serves version, numberOfAdults and numberOfChildren.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  private val filterTypeAdapter: JsonAdapter<SingleTicketOptimizerRequestFilterType?> =
      moshi.adapter(SingleTicketOptimizerRequestFilterType::class.java, emptySet(), "filterType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withReturnJourney")

  private val listOfTariffOptimizerTicketAdapter: JsonAdapter<List<TariffOptimizerTicket>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TariffOptimizerTicket::class.java), emptySet(), "tickets")

  /**
   * Holds the defaults-taking constructor after its first reflective lookup. Volatile makes a
   * stored value visible to other threads; concurrent first calls may each perform the lookup and
   * store it.
   */
  @Volatile
  private var constructorRef: Constructor<SingleTicketOptimizerRequest>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SingleTicketOptimizerRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleTicketOptimizerRequest {
    reader.beginObject()
    // Starting from -1 means every bit is set; a bit still set after the loop marks an optional
    // field whose key never appeared and that must therefore take its default.
    var mask0 = -1
    var route: SingleTicketOptimizerRequestRoute? = null
    var language: String? = null
    var version: Int? = null
    var filterType: SingleTicketOptimizerRequestFilterType? = null
    var withReturnJourney: Boolean? = null
    var numberOfAdults: Int? = null
    var numberOfChildren: Int? = null
    var tickets: List<TariffOptimizerTicket>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Route alone rejects an explicit null here; if the key is absent entirely,
          // missingProperty is thrown when the constructor arguments are evaluated.
          route = routeAdapter.fromJson(reader)
          if (route == null) {
            throw Util.unexpectedNull("route", "route", reader)
          }
        }
        1 -> {
          // Optional fields accept null; reading the key clears its bit whatever the value, so an
          // explicit null replaces the default with null rather than falling back to it.
          language = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          filterType = filterTypeAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          withReturnJourney = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          numberOfAdults = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          numberOfChildren = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          tickets = listOfTariffOptimizerTicketAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 is -1 with bits 1 to 7 cleared, meaning all seven optional keys were read, so no
    // default is needed; for example, JSON with every key gives -1 and 254.inv() = 0xffffff01 and
    // takes this branch.
    if (mask0 == 0xffffff01.toInt()) {
      // Single-call constructor
      return SingleTicketOptimizerRequest(
          route = route ?: throw Util.missingProperty("route", "route", reader),
          language = language,
          version = version,
          filterType = filterType,
          withReturnJourney = withReturnJourney,
          numberOfAdults = numberOfAdults,
          numberOfChildren = numberOfChildren,
          tickets = tickets,
      )
    } else {
      // Reflective constructor
      @Suppress("UNCHECKED_CAST", "ReplaceJavaStaticMethodWithKotlinAnalog")
      val localConstructor = this.constructorRef ?: SingleTicketOptimizerRequest::class.java.getDeclaredConstructor(
          SingleTicketOptimizerRequestRoute::class.java, String::class.java,
          Int::class.javaObjectType, SingleTicketOptimizerRequestFilterType::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The looked-up constructor takes the eight field types followed by an int mask and a
        // DefaultConstructorMarker, matching the argument list below; storing it lets later calls
        // skip getDeclaredConstructor.
        this.constructorRef = it }
      // Bits still set in mask0 select which arguments are replaced by defaults. Example: JSON
      // with only route and language gives -1 and 2.inv() = 0xfffffffd, so version through tickets
      // take their defaults while language keeps the value read. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          route ?: throw Util.missingProperty("route", "route", reader),
          language,
          version,
          filterType,
          withReturnJourney,
          numberOfAdults,
          numberOfChildren,
          tickets,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Like the other adapters, a null request is refused rather than written as null.
   */
  override fun toJson(writer: JsonWriter, value: SingleTicketOptimizerRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in fixed order whether their values came from JSON or from
    // defaults, and null fields are handed to their adapters as is.
    writer.beginObject()
    writer.name("route")
    routeAdapter.toJson(writer, value.route)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.name("filterType")
    filterTypeAdapter.toJson(writer, value.filterType)
    writer.name("withReturnJourney")
    nullableBooleanAdapter.toJson(writer, value.withReturnJourney)
    writer.name("numberOfAdults")
    nullableIntAdapter.toJson(writer, value.numberOfAdults)
    writer.name("numberOfChildren")
    nullableIntAdapter.toJson(writer, value.numberOfChildren)
    writer.name("tickets")
    listOfTariffOptimizerTicketAdapter.toJson(writer, value.tickets)
    writer.endObject()
  }
}
