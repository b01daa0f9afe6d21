/*
 * Reads and writes ValidityPeriod as a JSON object with a required day and an optional
 * timeValidities list, using child adapters resolved once from Moshi. fromJson tracks in a bit
 * mask whether timeValidities appeared and picks the plain constructor or the cached defaults
 * constructor accordingly. toJson always writes both names.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.DayGroup
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor

class ValidityPeriodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidityPeriod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "timeValidities")

  private val dayAdapter: JsonAdapter<DayGroup> = moshi.adapter(DayGroup::class.java, emptySet(),
      "day")

  private val timeValiditiesAdapter: JsonAdapter<List<TimePeriod>?> =
      moshi.adapter(newParameterizedType(MutableList::class.java, TimePeriod::class.java),
      emptySet(), "timeValidities")

  @Volatile
  private var constructorRef: Constructor<ValidityPeriod>? = null

  override fun fromJson(reader: JsonReader): ValidityPeriod {
    var day: DayGroup? = null
    var timeValidities: List<TimePeriod>? = null
    // Bit 1 stands for timeValidities and is cleared once that name is read, even when its value
    // is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> day = dayAdapter.fromJson(reader)
            ?: throw unexpectedNull("day", "day", reader)
        1 -> {
          timeValidities = timeValiditiesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means timeValidities was present. If it was absent, the mask stays -1 and the
    // defaults constructor supplies the declared default of null.
    return if (mask0 == 0xfffffffd.toInt()) {
      // A missing day fails here; a JSON null for day already threw unexpectedNull in the loop.
      if (day == null) throw missingProperty("day", "day", reader)
      ValidityPeriod(
          day,
          timeValidities
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          ValidityPeriod::class.java.getDeclaredConstructor(DayGroup::class.java,
          MutableList::class.java, Integer.TYPE, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the looked-up signature: day, the list, the mask, then null for the
      // marker parameter.
      localConstructor.newInstance (
          day ?: throw missingProperty("day", "day", reader),
          timeValidities,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidityPeriod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    dayAdapter.toJson(writer, value_.day)
    writer.name("timeValidities")
    timeValiditiesAdapter.toJson(writer, value_.timeValidities)
    writer.endObject()
  }

  /**
   * Capacity 36 equals 21 prefix characters, 14 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ValidityPeriod").append(')') }
}
