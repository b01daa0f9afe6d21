/*
 * Reads and writes TravelTimetableRequest as a JSON object through Moshi. fromJson matches each
 * key against options and decodes its value with that field's adapter. It also records in a bit
 * mask which optional keys appeared. Afterwards it checks the six required values and calls either
 * the plain constructor or a reflectively found defaults constructor cached in constructorRef.
 * toJson writes the same twelve keys back in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.ServiceDayType
import app.transit.StopFilterMode
import java.lang.reflect.Constructor

class TravelTimetableRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTimetableRequest>() {
  /**
   * Positions here are the case numbers in fromJson's when, so reordering or inserting a name
   * changes which field a key fills; selectName gives -1 for any key not listed.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("schedule", "intervalFrom", "intervalTo",
      "dateFrom", "dateTo", "dayType", "language", "version", "filterType", "penalties",
      "line", "returnCompact")

  val listOfScheduleElementAdapter: JsonAdapter<List<ScheduleElement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ScheduleElement::class.java), emptySet(), "schedule")

  /**
   * Shared by the four required text fields; a null it returns becomes an unexpectedNull error in
   * fromJson, while nullableStringAdapter's null is kept.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "intervalFrom")

  val serviceDayTypeAdapter: JsonAdapter<ServiceDayType> =
      moshi.adapter(ServiceDayType::class.java, emptySet(), "dayType")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  val nullableStopFilterModeAdapter: JsonAdapter<StopFilterMode?> =
      moshi.adapter(StopFilterMode::class.java, emptySet(), "filterType")

  val nullableListOfPenaltyAdapter: JsonAdapter<List<Penalty>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Penalty::class.java), emptySet(), "penalties")

  val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "returnCompact")

  @Volatile
  var constructorRef: Constructor<TravelTimetableRequest>? = null

  override fun fromJson(reader: JsonReader): TravelTimetableRequest = reader.run {
    // After the loop, null means a required key never appeared, or for an optional field that it
    // was absent or null, which mask0 tells apart.
    var schedule: List<ScheduleElement>? = null
    var intervalFrom: String? = null
    var intervalTo: String? = null
    var dateFrom: String? = null
    var dateTo: String? = null
    var dayType: ServiceDayType? = null
    var language: String? = null
    var version: Int? = null
    var filterType: StopFilterMode? = null
    var penalties: List<Penalty>? = null
    var line: String? = null
    var returnCompact: Boolean? = null
    // Starts with every bit set; bits 6 to 11 stand for language through returnCompact, and each
    // present optional key clears its bit even when its value is null.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins; an explicit
        // null for a required field fails at once.
        0 -> schedule = listOfScheduleElementAdapter.fromJson(this) ?: throw
            unexpectedNull("schedule", "schedule", this)
        1 -> intervalFrom = stringAdapter.fromJson(this) ?: throw
            unexpectedNull("intervalFrom", "intervalFrom", this)
        2 -> intervalTo = stringAdapter.fromJson(this) ?: throw
            unexpectedNull("intervalTo", "intervalTo", this)
        3 -> dateFrom = stringAdapter.fromJson(this) ?: throw
            unexpectedNull("dateFrom", "dateFrom", this)
        4 -> dateTo = stringAdapter.fromJson(this) ?: throw
            unexpectedNull("dateTo", "dateTo", this)
        5 -> dayType = serviceDayTypeAdapter.fromJson(this) ?: throw
            unexpectedNull("dayType", "dayType", this)
        6 -> {
          language = nullableStringAdapter.fromJson(this)
          // 0x40 is bit 6, the position of language; an explicit null still clears it, so the
          // field becomes null instead of the default.
          mask0 = mask0 and 0x000000040.inv()
        }
        7 -> {
          version = nullableIntAdapter.fromJson(this)
          mask0 = mask0 and 0x000000080.inv()
        }
        8 -> {
          filterType = nullableStopFilterModeAdapter.fromJson(this)
          mask0 = mask0 and 0x000000100.inv()
        }
        9 -> {
          penalties = nullableListOfPenaltyAdapter.fromJson(this)
          mask0 = mask0 and 0x000000200.inv()
        }
        10 -> {
          line = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0x000000400.inv()
        }
        11 -> {
          returnCompact = nullableBooleanAdapter.fromJson(this)
          mask0 = mask0 and 0x000000800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // 0x40 through 0x800 sum to 0xFC0 (4032), and -1 with those bits cleared is -4033, so equality
    // means all six optional keys were present; if only language is missing, bit 6 stays set,
    // mask0 is -3969, and the else branch lets the constructor supply "de".
    if (mask0 == -4033) {
      // All parameters with defaults are set, invoke the constructor directly.
      TravelTimetableRequest(
          schedule = schedule ?: throw missingProperty("schedule", "schedule", this),
          intervalFrom = intervalFrom ?: throw missingProperty("intervalFrom", "intervalFrom", this),
          intervalTo = intervalTo ?: throw missingProperty("intervalTo", "intervalTo", this),
          dateFrom = dateFrom ?: throw missingProperty("dateFrom", "dateFrom", this),
          dateTo = dateTo ?: throw missingProperty("dateTo", "dateTo", this),
          dayType = dayType ?: throw missingProperty("dayType", "dayType", this),
          language = language,
          version = version,
          filterType = filterType,
          penalties = penalties,
          line = line,
          returnCompact = returnCompact
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor and use the default mask to tell it
      // which parameters to default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TravelTimetableRequest> = this@TravelTimetableRequestJsonAdapter.constructorRef ?:
          TravelTimetableRequest::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          ServiceDayType::class.java,
          String::class.java,
          Int::class.javaObjectType,
          StopFilterMode::class.java,
          List::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@TravelTimetableRequestJsonAdapter.constructorRef = it
      }
      // Arguments follow the declared order, then the mask whose set bits pick defaults, then a
      // null marker; required values are checked first, so a missing one throws missingProperty
      // before the call.
      localConstructor.newInstance(
          schedule ?: throw missingProperty("schedule", "schedule", this),
          intervalFrom ?: throw missingProperty("intervalFrom", "intervalFrom", this),
          intervalTo ?: throw missingProperty("intervalTo", "intervalTo", this),
          dateFrom ?: throw missingProperty("dateFrom", "dateFrom", this),
          dateTo ?: throw missingProperty("dateTo", "dateTo", this),
          dayType ?: throw missingProperty("dayType", "dayType", this),
          language,
          version,
          filterType,
          penalties,
          line,
          returnCompact,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Key order in the output is fixed regardless of input order; a null request throws instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TravelTimetableRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schedule")
    listOfScheduleElementAdapter.toJson(writer, value_.schedule)
    writer.name("intervalFrom")
    stringAdapter.toJson(writer, value_.intervalFrom)
    writer.name("intervalTo")
    stringAdapter.toJson(writer, value_.intervalTo)
    writer.name("dateFrom")
    stringAdapter.toJson(writer, value_.dateFrom)
    writer.name("dateTo")
    stringAdapter.toJson(writer, value_.dateTo)
    writer.name("dayType")
    serviceDayTypeAdapter.toJson(writer, value_.dayType)
    // With Moshi's default writer settings, a null optional value drops its key from the output
    // rather than writing null.
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("filterType")
    nullableStopFilterModeAdapter.toJson(writer, value_.filterType)
    writer.name("penalties")
    nullableListOfPenaltyAdapter.toJson(writer, value_.penalties)
    writer.name("line")
    nullableStringAdapter.toJson(writer, value_.line)
    writer.name("returnCompact")
    nullableBooleanAdapter.toJson(writer, value_.returnCompact)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TravelTimetableRequest").append(')')
    }
}
