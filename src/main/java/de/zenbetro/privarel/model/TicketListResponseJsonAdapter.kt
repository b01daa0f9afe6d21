/*
 * Converts TicketListResponse to and from JSON through Moshi adapters built once per instance,
 * with one string adapter serving both error fields. fromJson throws on an explicit null for
 * returnCode or ticketInfos as soon as it is read, and throws on either one being absent after the
 * object ends. Only the two error strings have defaults, so only their bits matter when choosing
 * between the primary constructor and a cached synthetic one.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.QueryStatus
import java.lang.reflect.Constructor

internal class TicketListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "ticketInfos",
      "errorText", "errorDevInfo")

  private val queryStatusAdapter: JsonAdapter<QueryStatus> =
      moshi.adapter(QueryStatus::class.java, emptySet(), "returnCode")

  private val listOfTicketListTicketInfosAdapter: JsonAdapter<List<TicketListTicketInfos>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TicketListTicketInfos::class.java), emptySet(), "ticketInfos")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorText")

  @Volatile
  private var constructorRef: Constructor<TicketListResponse>? = null

  override fun toString(): String = buildString(40) {append("GeneratedJsonAdapter("); append("TicketListResponse"); append(')') }

  override fun fromJson(reader: JsonReader): TicketListResponse {
    var returnCode: QueryStatus? = null
    var ticketInfos: List<TicketListTicketInfos>? = null
    var errorText: String? = null
    var errorDevInfo: String? = null
    // Only bits 2 and 3 are ever cleared; bits 0 and 1 stay set because the required fields have
    // no default.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          returnCode = queryStatusAdapter.fromJson(reader)
          // Fails at the offending position, since a null here could not reach the non-null
          // constructor parameter.
          if (returnCode == null) {
            throw Util.unexpectedNull("returnCode",
                "returnCode", reader)
          }
        }
        1 -> {
          ticketInfos = listOfTicketListTicketInfosAdapter.fromJson(reader)
          if (ticketInfos == null) {
            throw Util.unexpectedNull("ticketInfos",
                "ticketInfos", reader)
          }
        }
        2 -> {
          errorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          errorDevInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -13 is -1 with bits 2 and 3 cleared, so both error strings were present; omitting
    // errorDevInfo gives -5 and takes the reflective path.
    return if (mask0 == -13) {
      // Absent required keys are reported only here, after the whole object is read; the elvis
      // also smart-casts the locals to non-null.
      returnCode ?: throw Util.missingProperty("returnCode", "returnCode",
          reader)
      ticketInfos ?: throw Util.missingProperty("ticketInfos", "ticketInfos",
          reader)
      TicketListResponse(
          returnCode = returnCode,
          ticketInfos = ticketInfos,
          errorText = errorText,
          errorDevInfo = errorDevInfo
      )
    } else {
      val localConstructor: Constructor<TicketListResponse> = this.constructorRef ?:
          TicketListResponse::class.java.getDeclaredConstructor(QueryStatus::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are checked the same way on this path; the mask and the trailing null fill
      // the synthetic constructor's last two parameters so defaults apply to the unset error
      // strings.
      localConstructor.newInstance(returnCode ?: throw Util.missingProperty("returnCode", "returnCode",
          reader), ticketInfos ?: throw Util.missingProperty("ticketInfos", "ticketInfos", reader), errorText,
          errorDevInfo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TicketListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnCode")
    this.queryStatusAdapter.toJson(writer, value.returnCode)
    writer.name("ticketInfos")
    this.listOfTicketListTicketInfosAdapter.toJson(writer, value.ticketInfos)
    writer.name("errorText")
    this.nullableStringAdapter.toJson(writer, value.errorText)
    writer.name("errorDevInfo")
    this.nullableStringAdapter.toJson(writer, value.errorDevInfo)
    writer.endObject()
  }
}
