/*
 * Converts TariffResponse to and from JSON. Only "returnCode" is required, and it throws on null
 * or absence. For the three optional keys, each key read clears its bit in a mask. If all three
 * appear, the public constructor is used. Otherwise a cached synthetic defaults constructor
 * applies the null defaults for the keys whose bits are still set. toJson always writes all four
 * keys in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.ServiceStatus
import java.lang.reflect.Constructor

class TariffResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TariffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "errorText",
    "errorDevInfo", "tariffInfos")

  private val returnCodeAdapter: JsonAdapter<ServiceStatus> =
      moshi.adapter(ServiceStatus::class.java, emptySet(), "returnCode")

  /**
   * This String adapter reads and writes both errorText and errorDevInfo.
   */
  private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "errorText")

  private val tariffInfosAdapter: JsonAdapter<List<TariffInfo>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, TariffInfo::class.java), emptySet(),
    "tariffInfos")

  /**
   * Holds the defaults constructor after the first lookup, so later responses that omit keys skip
   * the reflection search.
   */
  @Volatile
  private var constructorRef: Constructor<TariffResponse>? = null

  override fun fromJson(reader: JsonReader): TariffResponse {
    var returnCode: ServiceStatus? = null
    var errorText: String? = null
    var errorDevInfo: String? = null
    var tariffInfos: List<TariffInfo>? = null
    // Bits 1 to 3 stand for errorText, errorDevInfo and tariffInfos. Bit 0 is the required
    // returnCode and stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit null return code fails immediately, while a missing one fails after the
        // loop.
        0 -> returnCode = returnCodeAdapter.fromJson(reader) ?:
            throw unexpectedNull("returnCode", "returnCode", reader)

        1 -> {
          errorText = errorTextAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }

        2 -> {
          errorDevInfo = errorTextAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }

        3 -> {
          tariffInfos = tariffInfosAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF1 means all three optional keys were seen. A response carrying only returnCode and
    // tariffInfos ends at 0xFFFFFFF7, so the else branch runs and both error fields default to
    // null.
    return if (mask0 == 0xFFFF_FFF1.toInt()) {
      TariffResponse(
        returnCode = returnCode ?: throw missingProperty("returnCode", "returnCode", reader),
        errorText = errorText,
        errorDevInfo = errorDevInfo,
        tariffInfos = tariffInfos
      )
    } else {
      // Some defaulted properties were absent: the synthetic constructor applies their defaults
      @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
      val local_constructorRef = constructorRef
      (local_constructorRef ?: TariffResponse::class.java.getDeclaredConstructor(
          ServiceStatus::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(
        returnCode ?: throw missingProperty("returnCode", "returnCode", reader),
        errorText,
        errorDevInfo,
        tariffInfos,
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws, and callers that need nullable values must wrap the adapter in
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value_`: TariffResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnCode")
    returnCodeAdapter.toJson(writer, `value_`.returnCode)
    writer.name("errorText")
    errorTextAdapter.toJson(writer, `value_`.errorText)
    writer.name("errorDevInfo")
    errorTextAdapter.toJson(writer, `value_`.errorDevInfo)
    writer.name("tariffInfos")
    tariffInfosAdapter.toJson(writer, `value_`.tariffInfos)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TariffResponse").append(')')
  }
}
