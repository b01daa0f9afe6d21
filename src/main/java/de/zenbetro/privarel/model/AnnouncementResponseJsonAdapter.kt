/*
 * Moshi adapter for AnnouncementResponse. fromJson reads keys into locals and rejects a JSON null
 * for either required property at once. After the object closes, it reports any missing required
 * property. A bit mask tracks the three optional properties. If all three appear, the primary
 * constructor is used; otherwise a cached reflective defaults constructor fills them in. toJson
 * writes the five properties in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.AnnouncementResponseReturnCode
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.Types

class AnnouncementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementResponse>() {
  private val options = JsonReader.Options.of(
    "returnCode",
    "lastUpdate",
    "errorText",
    "errorDevInfo",
    "announcements",
  )
  private val returnCodeAdapter = moshi.adapter<AnnouncementResponseReturnCode>(AnnouncementResponseReturnCode::class.java, emptySet(), "returnCode")
  private val dateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "lastUpdate")
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "errorText")
  private val nullableListAdapter = moshi.adapter<List<Announcement>?>(
    Types.newParameterizedType(List::class.java, Announcement::class.java),
    emptySet(),
    "announcements",
  )

  /**
   * Set on the first pass through the else branch in fromJson and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<AnnouncementResponse>? = null

  override fun fromJson(reader: JsonReader): AnnouncementResponse {
    var returnCode: AnnouncementResponseReturnCode? = null
    var lastUpdate: OffsetDateTime? = null
    var errorText: String? = null
    var errorDevInfo: String? = null
    var announcements: List<Announcement>? = null
    // A set bit marks a parameter that was not read and takes its default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // The required keys clear no bit: they have no default, so the mask never decides their
      // value.
      when (reader.selectName(options)) {
        0 -> {
          returnCode = returnCodeAdapter.fromJson(reader)
          if (returnCode == null) {
            // A required key that is present but null fails here, at the reader's position, before
            // any later key is read.
            throw Util.unexpectedNull("returnCode", "returnCode", reader)
          }
        }
        1 -> {
          lastUpdate = dateTimeAdapter.fromJson(reader)
          if (lastUpdate == null) {
            throw Util.unexpectedNull("lastUpdate", "lastUpdate", reader)
          }
        }
        2 -> {
          errorText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          errorDevInfo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          announcements = nullableListAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -29 is -1 with bits 2 to 4 cleared (0x1C = 28), so all three optional keys appeared; bits 0
    // and 1 always stay set. Example: sending only errorText gives -1 & ~0x04 = -5.
    return if (mask == -29) {
      AnnouncementResponse(
        returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
        lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
        errorText = errorText,
        errorDevInfo = errorDevInfo,
        announcements = announcements,
      )
    } else {
      // The five property types come first, followed by the mask and the marker parameter of
      // Kotlin's defaults constructor.
      val localConstructor = constructorRef ?: AnnouncementResponse::class.java.getDeclaredConstructor(
        AnnouncementResponseReturnCode::class.java,
        OffsetDateTime::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also {
        constructorRef = it
      }
      // The required values are checked before the reflective call. A missing one therefore fails
      // with missingProperty rather than inside the constructor.
      localConstructor.newInstance(
        returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
        lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
        errorText,
        errorDevInfo,
        announcements,
        mask,
        null,
      )
    }
  }

  /**
   * A null value throws; nullable writes need nullSafe(). Null optional properties go to the
   * delegates, and the writer's serializeNulls setting decides whether they are written.
   */
  override fun toJson(writer: JsonWriter, value_: AnnouncementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("returnCode")
    returnCodeAdapter.toJson(writer, value_.returnCode)
    writer.name("lastUpdate")
    dateTimeAdapter.toJson(writer, value_.lastUpdate)
    writer.name("errorText")
    nullableStringAdapter.toJson(writer, value_.errorText)
    writer.name("errorDevInfo")
    nullableStringAdapter.toJson(writer, value_.errorDevInfo)
    writer.name("announcements")
    nullableListAdapter.toJson(writer, value_.announcements)
    writer.endObject()
  }

  override fun toString(): String {
    // 42 is the prefix of 21 characters, plus the class name of 20, plus 1 for the bracket.
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("AnnouncementResponse")
      append(')')
    }
  }
}
