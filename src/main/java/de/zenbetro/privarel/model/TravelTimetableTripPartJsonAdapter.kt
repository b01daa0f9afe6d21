/*
 * Converts JSON objects to TravelTimetableTripPart and back through Moshi, handing each value to a
 * child adapter that is resolved once in the constructor. fromJson collects the seven fields by
 * name and records in a bit mask which of the two optional fields appeared. It then builds the
 * object through the plain constructor or through a cached reflective defaults constructor. toJson
 * writes the same seven names in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor

class TravelTimetableTripPartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TravelTimetableTripPart>() {
  /**
   * selectName returns the index into this list, so branches 0 to 6 in fromJson map to these names
   * in this order; reordering one side without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "fromStationId", "toStationId", "lineId", "fromTime", "toTime", "frequency", "attributeIDs"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fromStationId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "frequency")

  private val listOfIntegerAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
      emptySet(), "attributeIDs")

  /**
   * Caches the defaults constructor; it is volatile so a lookup stored by one thread is seen by
   * others, though concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<TravelTimetableTripPart>? = null

  override fun fromJson(reader: JsonReader): TravelTimetableTripPart {
    var fromStationId: String? = null
    var toStationId: String? = null
    var lineId: String? = null
    var fromTime: String? = null
    var toTime: String? = null
    var frequency: Int? = null
    var attributeIDs: List<Int>? = null
    // Every bit starts set, and a cleared bit marks a parameter that was read from JSON. Only bit
    // 5 (frequency) and bit 6 (attributeIDs) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fromStationId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("fromStationId", "fromStationId", reader)
        1 -> toStationId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("toStationId", "toStationId", reader)
        2 -> lineId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("lineId", "lineId", reader)
        3 -> fromTime = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("fromTime", "fromTime", reader)
        4 -> toTime = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("toTime", "toTime", reader)
        5 -> {
          // An explicit JSON null is accepted here and still clears the bit, so the object
          // receives null rather than the class default.
          frequency = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          attributeIDs = listOfIntegerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff9f is all bits set except 5 and 6, reached only when both optional names were seen.
    // For example, JSON with frequency alone leaves 0xffffffdf, so the reflective branch runs and
    // attributeIDs takes its declared default.
    return if (mask0 == 0xffffff9f.toInt()) {
      // A required string absent from the JSON fails here with missingProperty; a JSON null for it
      // already failed inside the loop.
      if (fromStationId == null) throw missingProperty("fromStationId", "fromStationId", reader)
      if (toStationId == null) throw missingProperty("toStationId", "toStationId", reader)
      if (lineId == null) throw missingProperty("lineId", "lineId", reader)
      if (fromTime == null) throw missingProperty("fromTime", "fromTime", reader)
      if (toTime == null) throw missingProperty("toTime", "toTime", reader)
      TravelTimetableTripPart(
          fromStationId,
          toStationId,
          lineId,
          fromTime,
          toTime,
          frequency,
          attributeIDs
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          TravelTimetableTripPart::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, MutableList::class.java, Integer.TYPE,
          DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills the marker parameter.
      localConstructor.newInstance (
          fromStationId ?: throw missingProperty("fromStationId", "fromStationId", reader),
          toStationId ?: throw missingProperty("toStationId", "toStationId", reader),
          lineId ?: throw missingProperty("lineId", "lineId", reader),
          fromTime ?: throw missingProperty("fromTime", "fromTime", reader),
          toTime ?: throw missingProperty("toTime", "toTime", reader),
          frequency,
          attributeIDs,
          mask0,
          null,
      )
    }
  }

  /**
   * Every name is written on each call, in the same order as options, and null optional values are
   * passed to their adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: TravelTimetableTripPart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromStationId")
    stringAdapter.toJson(writer, value_.fromStationId)
    writer.name("toStationId")
    stringAdapter.toJson(writer, value_.toStationId)
    writer.name("lineId")
    stringAdapter.toJson(writer, value_.lineId)
    writer.name("fromTime")
    stringAdapter.toJson(writer, value_.fromTime)
    writer.name("toTime")
    stringAdapter.toJson(writer, value_.toTime)
    writer.name("frequency")
    integerAdapter.toJson(writer, value_.frequency)
    writer.name("attributeIDs")
    listOfIntegerAdapter.toJson(writer, value_.attributeIDs)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TravelTimetableTripPart").append(')') }
}
