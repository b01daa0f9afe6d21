/*
 * Reads and writes Ticket objects as JSON. Keys are matched in any order, and the three required
 * strings fail on null or absence. The five optional values clear bits in mask1, so the choice of
 * constructor can tell which values Ticket's declared defaults must supply.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {
  /**
   * Positions 0 to 7 are branch numbers, parameter positions and mask bits at once; type, level
   * and tariff sit at 0 to 2 and clear no bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "level", "tariff", "price", "reducedPrice",
      "currency", "range", "ticketRemarks")

  /**
   * Shared by the three required properties; each read is still checked for null and reported
   * through unexpectedNull with the property's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet<Annotation>(), "type")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double>(Double::class.javaObjectType, emptySet<Annotation>(), "price")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "currency")

  /**
   * Cached defaults constructor, filled on the first read that lacks an optional key.
   */
  @Volatile
  private var constructorRef: Constructor<Ticket>? = null

  /**
   * 28 is the exact length of "GeneratedJsonAdapter(Ticket)": 21 plus 6 plus 1.
   */
  public override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Ticket").append(')')
  }

  public override fun fromJson(reader: JsonReader): Ticket {
    var type: String? = null
    var level: String? = null
    var tariff: String? = null
    var price: Double? = null
    var reducedPrice: Double? = null
    var currency: String? = null
    var range: String? = null
    var ticketRemarks: String? = null
    // A set bit means the parameter was not read and its default value applies.
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          level = stringAdapter.fromJson(reader)
          if (level == null) {
            throw unexpectedNull("level", "level", reader)
          }
        }
        2 -> {
          tariff = stringAdapter.fromJson(reader)
          if (tariff == null) {
            throw unexpectedNull("tariff", "tariff", reader)
          }
        }
        // price is parameter 3, so 8.inv() clears bit 3; likewise ticketRemarks at position 7
        // clears 128.
        3 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          reducedPrice = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 16.inv()
        }
        5 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 32.inv()
        }
        6 -> {
          range = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 64.inv()
        }
        7 -> {
          ticketRemarks = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff07 clears bits 3 to 7 and keeps the rest, so it matches only when price,
    // reducedPrice, currency, range and ticketRemarks all appeared, even as null. If range is
    // missing, bit 6 (64) stays set, mask1 is 0xffffff47, and the reflective path runs.
    if (mask1 == 0xffffff07.toInt()) {
      // All parameters with defaults have been passed, call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return Ticket(
        type = type ?: throw missingProperty("type", "type", reader),
        level = level ?: throw missingProperty("level", "level", reader),
        tariff = tariff ?: throw missingProperty("tariff", "tariff", reader),
        price = price,
        reducedPrice = reducedPrice,
        currency = currency,
        range = range,
        ticketRemarks = ticketRemarks
    )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Ticket::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask1 and a null marker follow the eight values. The three required values are always
      // passed explicitly, and each set bit among 3 to 7 replaces the value passed with Ticket's
      // declared default for that parameter.
      return localConstructor.newInstance(
          type ?: throw missingProperty("type", "type", reader),
          level ?: throw missingProperty("level", "level", reader),
          tariff ?: throw missingProperty("tariff", "tariff", reader),
          price,
          reducedPrice,
          currency,
          range,
          ticketRemarks,
          mask1,
          null
      )
    }
  }

  /**
   * Writes all eight properties in declaration order. Null optional values go to the writer as
   * nulls, and a null Ticket throws NullPointerException rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Ticket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("tariff")
    stringAdapter.toJson(writer, value_.tariff)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("reducedPrice")
    nullableDoubleAdapter.toJson(writer, value_.reducedPrice)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("range")
    nullableStringAdapter.toJson(writer, value_.range)
    writer.name("ticketRemarks")
    nullableStringAdapter.toJson(writer, value_.ticketRemarks)
    writer.endObject()
  }
}
