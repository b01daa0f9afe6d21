/*
 * Converts Price to and from a JSON object with the keys valueInSmallestUnit and currency, handing
 * each field to an adapter taken from the Moshi instance, so Currency decoding depends on what
 * that instance registers. fromJson accepts the keys in any order, skips any others, and throws on
 * an explicit null or a missing key. Neither field has a default, so no bitmask or reflective
 * constructor is needed.
 */
package de.zenbetro.info.repositories.repository.privarel.model.price

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.util.Currency

public class PriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Price>() {
  /**
   * The positions here are the indices that selectName returns: 0 for the amount and 1 for the
   * currency.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valueInSmallestUnit", "currency")

  private val valueInSmallestUnitAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "valueInSmallestUnit")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java, emptySet(), "currency")


  override fun fromJson(reader: JsonReader): Price {
    var valueInSmallestUnit: Long? = null
    var currency: Currency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With two options, selectName yields only 0, 1, or -1 for a name it does not know.
      when (reader.selectName(options)) {
        0 -> {
          valueInSmallestUnit = valueInSmallestUnitAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("valueInSmallestUnit", "valueInSmallestUnit",
              reader)
        }
        1 -> {
          currency = currencyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currency", "currency", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Price(
      valueInSmallestUnit = valueInSmallestUnit ?: throw Util.missingProperty("valueInSmallestUnit", "valueInSmallestUnit",
          reader),
      currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: Price?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, with the amount first.
    writer.beginObject()
    writer.name("valueInSmallestUnit")
    valueInSmallestUnitAdapter.toJson(writer, `value`.valueInSmallestUnit)
    writer.name("currency")
    currencyAdapter.toJson(writer, `value`.currency)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')')
    }
}
