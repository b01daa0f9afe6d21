/*
 * Reads and writes TicketInfo as a JSON object with twelve fixed keys. fromJson gathers each key
 * into a nullable local as it appears, in any order. It then builds TicketInfo, throwing for any
 * required field that is absent. Adapters are shared between fields of the same type, so the
 * adapter names do not always match the fields they serve. toJson writes all twelve keys in a
 * fixed order.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.zenbetro.info.repositories.repository.privarel.model.price.Price
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.time.OffsetDateTime

@Suppress("DEPRECATION", "CONFLICTING_OVERLOADS", "FunctionName", "RedundantVisibilityModifier",
    "UNNECESSARY_SAFE_CALL", "unused", "UNCHECKED_CAST", "RedundantProjection",
    "ArrayInDataClass", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class TicketInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketInfo>() {
  /**
   * The position of each name here is the index that selectName returns: "kindLabel" is 0 and
   * "validityDate" is 11. Reordering this list without changing the when branches would route
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kindLabel",
      "kindId", "fullPrice", "reducedPrice", "groupLabel", "levelLabel", "levelId", "ticketingKind",
      "ticketingLevel", "ticketingComfort", "ticketingZones", "validityDate")


  /**
   * Non-null String adapter, reused for levelLabel, ticketingKind and ticketingLevel as well.
   */
  private val kindLabelAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "kindLabel")

  /**
   * Also reused for levelId.
   */
  private val kindIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "kindId")


  private val fullPriceAdapter: JsonAdapter<Price> =
      moshi.adapter(Price::class.java, emptySet(), "fullPrice")

  /**
   * Asked for the same Price type as fullPriceAdapter. Only the branch handling in fromJson
   * decides whether a null is accepted.
   */
  private val reducedPriceAdapter: JsonAdapter<Price?> =
      moshi.adapter(Price::class.java, emptySet(), "reducedPrice")

  /**
   * Nullable String adapter, shared by groupLabel and ticketingComfort.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "groupLabel")

  private val ticketingZonesAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ticketingZones")

  private val validityDateAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "validityDate")


  public override fun toString(): String = "GeneratedJsonAdapter(TicketInfo)"

  public override fun fromJson(reader: JsonReader): TicketInfo {
    var kindLabel: String? = null
    var kindId: kotlin.Int? = null
    var fullPrice: Price? = null
    var reducedPrice: Price? = null
    var groupLabel: String? = null
    var levelLabel: String? = null
    var levelId: kotlin.Int? = null
    var ticketingKind: String? = null
    var ticketingLevel: String? = null
    var ticketingComfort: String? = null
    var ticketingZones: List<String>? = null
    var validityDate: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a required key, an explicit JSON null throws at once. An absent key is caught only in
      // the final build step.
      when (reader.selectName(options)) {
        0 -> kindLabel = kindLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindLabel",
            "kindLabel", reader)
        1 -> kindId = kindIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindId", "kindId",
            reader)
        2 -> fullPrice = fullPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullPrice", "fullPrice", reader)
        // Optional fields take the decoded value as is, so an explicit null simply leaves them
        // null.
        3 -> reducedPrice = reducedPriceAdapter.fromJson(reader)
        4 -> groupLabel = stringAdapter.fromJson(reader)
        5 -> levelLabel = kindLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelLabel",
            "levelLabel", reader)
        6 -> levelId = kindIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelId", "levelId",
            reader)
        7 -> ticketingKind = kindLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketingKind", "ticketingKind", reader)
        8 -> ticketingLevel = kindLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketingLevel", "ticketingLevel", reader)
        9 -> ticketingComfort = stringAdapter.fromJson(reader)
        10 -> ticketingZones = ticketingZonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketingZones", "ticketingZones", reader)

        11 -> validityDate = validityDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every required field is checked for presence here. reducedPrice, groupLabel,
    // ticketingComfort and validityDate default to null when missing.
    return TicketInfo(
        kindLabel = kindLabel ?: throw Util.missingProperty("kindLabel", "kindLabel", reader),
        kindId = kindId ?: throw Util.missingProperty("kindId", "kindId", reader),
        fullPrice = fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
        reducedPrice = reducedPrice,
        groupLabel = groupLabel,
        levelLabel = levelLabel ?: throw Util.missingProperty("levelLabel", "levelLabel", reader),
        levelId = levelId ?: throw Util.missingProperty("levelId", "levelId", reader),
        ticketingKind = ticketingKind ?: throw Util.missingProperty("ticketingKind", "ticketingKind", reader),
        ticketingLevel = ticketingLevel ?: throw Util.missingProperty("ticketingLevel", "ticketingLevel", reader),
        ticketingComfort = ticketingComfort,
        ticketingZones = ticketingZones ?: throw Util.missingProperty("ticketingZones", "ticketingZones", reader),
        validityDate = validityDate
    )
  }

  /**
   * A null TicketInfo is rejected. Null optional fields inside it are still passed to their
   * adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: TicketInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kindLabel")
    kindLabelAdapter.toJson(writer, value_.kindLabel)
    writer.name("kindId")
    kindIdAdapter.toJson(writer, value_.kindId)
    writer.name("fullPrice")
    fullPriceAdapter.toJson(writer, value_.fullPrice)
    writer.name("reducedPrice")
    reducedPriceAdapter.toJson(writer, value_.reducedPrice)
    writer.name("groupLabel")
    stringAdapter.toJson(writer, value_.groupLabel)
    writer.name("levelLabel")
    kindLabelAdapter.toJson(writer, value_.levelLabel)
    writer.name("levelId")
    kindIdAdapter.toJson(writer, value_.levelId)
    writer.name("ticketingKind")
    kindLabelAdapter.toJson(writer, value_.ticketingKind)
    writer.name("ticketingLevel")
    kindLabelAdapter.toJson(writer, value_.ticketingLevel)
    writer.name("ticketingComfort")
    stringAdapter.toJson(writer, value_.ticketingComfort)
    writer.name("ticketingZones")
    ticketingZonesAdapter.toJson(writer, value_.ticketingZones)
    writer.name("validityDate")
    validityDateAdapter.toJson(writer, value_.validityDate)
    writer.endObject()
  }
}
