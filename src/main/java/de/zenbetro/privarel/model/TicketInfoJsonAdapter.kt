/*
 * Converts TicketInfo to and from JSON by streaming through a JsonReader or JsonWriter, using one
 * delegate adapter per property type taken from the Moshi instance at construction. fromJson reads
 * keys in any order into locals and records in a bit mask which defaulted parameters it saw. It
 * then builds the object with the plain constructor, or through Kotlin's synthetic defaults
 * constructor when some were absent; that constructor is found by reflection and cached in
 * constructorRef. toJson writes all eighteen properties in declaration order. The options list,
 * the when branches, the mask bits and both constructor calls must keep the same parameter order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.transit.FareAreaType
import java.lang.reflect.Constructor

public class TicketInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketInfo>() {
  /**
   * A name's index here is what selectName returns, the branch number in fromJson, the parameter
   * position and the mask1 bit, so a new property must be added consistently in all of these.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tariffKindLabel", "tariffLevelLabel",
      "tariffKindID", "tariffLevelID", "tariffGroupID", "tariffGroupLabel", "viaPathId",
      "basePrice", "extraFarePrice", "reducedBasePrice", "reducedExtraFarePrice",
      "currency", "regionType", "notRecommended", "shopLinkRegular", "shopLinkExtraFare",
      "startStationId", "endStationId")

  /**
   * One adapter instance serves every property of its type; the trailing name is simply the first
   * property it was requested for. Its result is typed nullable, so the required labels are
   * checked after each read.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet<Annotation>(), "tariffKindLabel")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as null
   * instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet<Annotation>(), "tariffKindID")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "tariffGroupLabel")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double>(Double::class.javaObjectType, emptySet<Annotation>(), "basePrice")

  private val nullableFareAreaTypeAdapter: JsonAdapter<FareAreaType?> =
      moshi.adapter<FareAreaType>(FareAreaType::class.java, emptySet<Annotation>(), "regionType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet<Annotation>(), "notRecommended")

  /**
   * Holds the reflective defaults constructor after its first lookup; volatile makes a reference
   * stored by one thread visible to others, and threads racing on first use each store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TicketInfo>? = null

  /**
   * Capacity 32 fits the result exactly: 21 characters of "GeneratedJsonAdapter(", 10 of
   * "TicketInfo" and the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TicketInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): TicketInfo {
    // Locals start as null, so an absent key and a JSON null look alike here; only mask1 tells
    // them apart for the defaulted parameters, and a key given twice keeps its last value.
    var tariffKindLabel: String? = null
    var tariffLevelLabel: String? = null
    var tariffKindID: Int? = null
    var tariffLevelID: Int? = null
    var tariffGroupID: Int? = null
    var tariffGroupLabel: String? = null
    var viaPathId: Int? = null
    var basePrice: Double? = null
    var extraFarePrice: Double? = null
    var reducedBasePrice: Double? = null
    var reducedExtraFarePrice: Double? = null
    var currency: String? = null
    var regionType: FareAreaType? = null
    var notRecommended: Boolean? = null
    var shopLinkRegular: String? = null
    var shopLinkExtraFare: String? = null
    var startStationId: String? = null
    var endStationId: String? = null
    // A set bit means the parameter was not read and its default value applies.
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a required label fails at once with unexpectedNull, whereas an absent
        // label is reported only after the object ends, as missingProperty.
        0 -> {
          tariffKindLabel = stringAdapter.fromJson(reader)
          if (tariffKindLabel == null) {
            throw unexpectedNull("tariffKindLabel", "tariffKindLabel", reader)
          }
        }
        1 -> {
          tariffLevelLabel = stringAdapter.fromJson(reader)
          if (tariffLevelLabel == null) {
            throw unexpectedNull("tariffLevelLabel", "tariffLevelLabel", reader)
          }
        }
        // Each optional branch clears the bit at its parameter position: tariffKindID is parameter
        // 2, so 4.inv() clears bit 2, while the labels at bits 0 and 1 never touch the mask.
        2 -> {
          tariffKindID = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          tariffLevelID = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          tariffGroupID = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 16.inv()
        }
        5 -> {
          tariffGroupLabel = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 32.inv()
        }
        6 -> {
          viaPathId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 64.inv()
        }
        7 -> {
          basePrice = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 128.inv()
        }
        8 -> {
          extraFarePrice = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 256.inv()
        }
        9 -> {
          reducedBasePrice = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 512.inv()
        }
        10 -> {
          reducedExtraFarePrice = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 1024.inv()
        }
        11 -> {
          // An explicit null still clears bit 11, so the result has currency null rather than the
          // default "EUR".
          currency = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 2048.inv()
        }
        12 -> {
          regionType = nullableFareAreaTypeAdapter.fromJson(reader)
          mask1 = mask1 and 4096.inv()
        }
        13 -> {
          notRecommended = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 8192.inv()
        }
        14 -> {
          shopLinkRegular = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 16384.inv()
        }
        15 -> {
          shopLinkExtraFare = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 32768.inv()
        }
        16 -> {
          startStationId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 65536.inv()
        }
        17 -> {
          endStationId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 131072.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the value of the unmatched key, including any nested object or
          // array, leaving the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0003 keeps bits 0, 1 and 18 to 31 set and clears bits 2 to 17, so it matches only when
    // all sixteen optional keys appeared. Example: lacking only regionType leaves bit 12 (4096)
    // set, mask1 is 0xfffc1003, and the reflective path runs.
    if (mask1 == 0xfffc0003.toInt()) {
      // All parameters with defaults have been passed, call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return TicketInfo(
        tariffKindLabel = tariffKindLabel ?: throw missingProperty("tariffKindLabel",
            "tariffKindLabel",
            reader),
        tariffLevelLabel = tariffLevelLabel ?: throw missingProperty("tariffLevelLabel",
            "tariffLevelLabel",
            reader),
        tariffKindID = tariffKindID,
        tariffLevelID = tariffLevelID,
        tariffGroupID = tariffGroupID,
        tariffGroupLabel = tariffGroupLabel,
        viaPathId = viaPathId,
        basePrice = basePrice,
        extraFarePrice = extraFarePrice,
        reducedBasePrice = reducedBasePrice,
        reducedExtraFarePrice = reducedExtraFarePrice,
        currency = currency,
        regionType = regionType,
        notRecommended = notRecommended,
        shopLinkRegular = shopLinkRegular,
        shopLinkExtraFare = shopLinkExtraFare,
        startStationId = startStationId,
        endStationId = endStationId
    )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: TicketInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          FareAreaType::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored so later reads skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // The synthetic constructor takes the eighteen values, then mask1, then a null marker
      // argument. Each set bit for a defaulted parameter makes Kotlin substitute that default; for
      // example, an absent currency leaves bit 11 set and yields "EUR" instead of the null passed
      // here.
      return localConstructor.newInstance(
          tariffKindLabel ?: throw missingProperty("tariffKindLabel", "tariffKindLabel", reader),
          tariffLevelLabel ?: throw missingProperty("tariffLevelLabel", "tariffLevelLabel", reader),
          tariffKindID,
          tariffLevelID,
          tariffGroupID,
          tariffGroupLabel,
          viaPathId,
          basePrice,
          extraFarePrice,
          reducedBasePrice,
          reducedExtraFarePrice,
          currency,
          regionType,
          notRecommended,
          shopLinkRegular,
          shopLinkExtraFare,
          startStationId,
          endStationId,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property, nulls included, and a null TicketInfo throws NullPointerException
   * instead of writing JSON null; whether a null-valued name appears in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: TicketInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffKindLabel")
    stringAdapter.toJson(writer, value_.tariffKindLabel)
    writer.name("tariffLevelLabel")
    stringAdapter.toJson(writer, value_.tariffLevelLabel)
    writer.name("tariffKindID")
    nullableIntAdapter.toJson(writer, value_.tariffKindID)
    writer.name("tariffLevelID")
    nullableIntAdapter.toJson(writer, value_.tariffLevelID)
    writer.name("tariffGroupID")
    nullableIntAdapter.toJson(writer, value_.tariffGroupID)
    writer.name("tariffGroupLabel")
    nullableStringAdapter.toJson(writer, value_.tariffGroupLabel)
    writer.name("viaPathId")
    nullableIntAdapter.toJson(writer, value_.viaPathId)
    writer.name("basePrice")
    nullableDoubleAdapter.toJson(writer, value_.basePrice)
    writer.name("extraFarePrice")
    nullableDoubleAdapter.toJson(writer, value_.extraFarePrice)
    writer.name("reducedBasePrice")
    nullableDoubleAdapter.toJson(writer, value_.reducedBasePrice)
    writer.name("reducedExtraFarePrice")
    nullableDoubleAdapter.toJson(writer, value_.reducedExtraFarePrice)
    writer.name("currency")
    // A null currency is written as null, not "EUR". Reading it back keeps null when nulls were
    // serialized; when they were dropped, the key is absent and reading yields "EUR".
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("regionType")
    nullableFareAreaTypeAdapter.toJson(writer, value_.regionType)
    writer.name("notRecommended")
    nullableBooleanAdapter.toJson(writer, value_.notRecommended)
    writer.name("shopLinkRegular")
    nullableStringAdapter.toJson(writer, value_.shopLinkRegular)
    writer.name("shopLinkExtraFare")
    nullableStringAdapter.toJson(writer, value_.shopLinkExtraFare)
    writer.name("startStationId")
    nullableStringAdapter.toJson(writer, value_.startStationId)
    writer.name("endStationId")
    nullableStringAdapter.toJson(writer, value_.endStationId)
    writer.endObject()
  }
}
