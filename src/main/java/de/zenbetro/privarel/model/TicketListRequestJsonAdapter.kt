/*
 * Converts TicketListRequest to and from JSON by handing each field to a Moshi adapter created
 * once per instance, with one string adapter shared by language and stationKey. fromJson uses a
 * bit mask to record which keys appeared. If all four did, it calls the primary constructor;
 * otherwise it calls a cached synthetic constructor that fills in the defaults for the rest.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.TicketListRequestFilterType
import java.lang.reflect.Constructor

internal class TicketListRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketListRequest>() {
  /**
   * selectName returns indexes in this order, so the 0 to 3 branches in fromJson must stay aligned
   * with it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("language", "version", "filterType", "stationKey")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "language")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

  private val nullableConnectionFilterMode2Adapter:
      JsonAdapter<TicketListRequestFilterType?> = moshi.adapter(TicketListRequestFilterType::class.java,
      emptySet(), "filterType")

  @Volatile
  private var constructorRef: Constructor<TicketListRequest>? = null

  override fun toString(): String = buildString(39) {append("GeneratedJsonAdapter("); append("TicketListRequest"); append(')') }

  override fun fromJson(reader: JsonReader): TicketListRequest {
    var language: String? = null
    var version: Int? = null
    var filterType: TicketListRequestFilterType? = null
    var stationKey: String? = null
    // Starts with every bit set, and bit i is cleared once field i is read, so a cleared bit keeps
    // the parsed value instead of the default.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          filterType = nullableConnectionFilterMode2Adapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          stationKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means bits 0 to 3 are all cleared. For example, a missing stationKey leaves bit 3 set,
    // so the mask is -8 and the else branch runs.
    return if (mask0 == -16) {
      TicketListRequest(
          language = language,
          version = version,
          filterType = filterType,
          stationKey = stationKey
      )
    } else {
      val localConstructor: Constructor<TicketListRequest> = this.constructorRef ?:
          TicketListRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType,
          TicketListRequestFilterType::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; set mask bits substitute
      // defaults, such as language "de" for an absent key.
      localConstructor.newInstance(language, version, filterType, stationKey, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TicketListRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    this.nullableStringAdapter.toJson(writer, value.language)
    writer.name("version")
    this.nullableIntAdapter.toJson(writer, value.version)
    writer.name("filterType")
    this.nullableConnectionFilterMode2Adapter.toJson(writer, value.filterType)
    writer.name("stationKey")
    this.nullableStringAdapter.toJson(writer, value.stationKey)
    writer.endObject()
  }
}
