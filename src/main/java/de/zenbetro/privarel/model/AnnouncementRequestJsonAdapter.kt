/*
 * Reads and writes AnnouncementRequest as a JSON object for Moshi. fromJson walks the keys and
 * hands each known value to a delegate adapter for its type. It also clears one bit of a mask per
 * property read. When all eight keys appear, the primary constructor is called directly. Otherwise
 * a cached reflective handle to Kotlin's defaults constructor supplies the declared defaults for
 * the missing properties. toJson writes all eight properties in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.StationFilterMode
import app.transit.PlanFilter
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class AnnouncementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementRequest>() {
  /**
   * selectName returns the position of a key in this list. The order must therefore match the when
   * branches and mask bits in fromJson.
   */
  private val options = JsonReader.Options.of(
    "language",
    "version",
    "filterType",
    "names",
    "timeRange",
    "full",
    "filterPlanned",
    "showBroadcastRelevant",
  )
  /**
   * The delegates are fetched once per adapter instance. The string argument only labels the
   * property in Moshi's error messages.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "language")
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")
  private val nullableFilterTypeAdapter = moshi.adapter<StationFilterMode?>(StationFilterMode::class.java, emptySet(), "filterType")
  private val nullableStringListAdapter = moshi.adapter<List<String>?>(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "names",
  )
  private val nullableTimeRangeAdapter = moshi.adapter<TimeRange?>(TimeRange::class.java, emptySet(), "timeRange")
  /**
   * Reused for both full and showBroadcastRelevant, which share the Boolean type with no
   * qualifiers.
   */
  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "full")
  private val nullablePlanFilterAdapter = moshi.adapter<PlanFilter?>(PlanFilter::class.java, emptySet(), "filterPlanned")

  /**
   * Filled lazily. A race between threads only repeats the reflective lookup and stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AnnouncementRequest>? = null

  override fun fromJson(reader: JsonReader): AnnouncementRequest {
    var language: String? = null
    var version: Int? = null
    var filterType: StationFilterMode? = null
    var names: List<String>? = null
    var timeRange: TimeRange? = null
    var full: Boolean? = null
    var filterPlanned: PlanFilter? = null
    var showBroadcastRelevant: Boolean? = null
    // A set bit marks a parameter that was not read and takes its default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped. A repeated key overwrites the earlier value, and
      // its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          language = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so null, not the default, reaches
          // the constructor.
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          filterType = nullableFilterTypeAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          names = nullableStringListAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          timeRange = nullableTimeRangeAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          full = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          filterPlanned = nullablePlanFilterAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          showBroadcastRelevant = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -256 is -1 with the low eight bits cleared, so every key was present. Example: if only
    // language and full are sent, the mask is -1 & ~0x01 & ~0x20 = -34. The else branch then runs,
    // and version becomes 1.
    return if (mask == -256) {
      AnnouncementRequest(
        language = language,
        version = version,
        filterType = filterType,
        names = names,
        timeRange = timeRange,
        full = full,
        filterPlanned = filterPlanned,
        showBroadcastRelevant = showBroadcastRelevant,
      )
    } else {
      // The parameter list is the eight property types, then an Int mask and the marker type.
      // Together these match Kotlin's synthetic constructor that fills in defaults.
      val localConstructor = constructorRef ?: AnnouncementRequest::class.java.getDeclaredConstructor(
        String::class.java,
        Int::class.javaObjectType,
        StationFilterMode::class.java,
        List::class.java,
        TimeRange::class.java,
        Boolean::class.javaObjectType,
        PlanFilter::class.java,
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also {
        constructorRef = it
      }
      // Null fills the marker slot. Each set bit in mask makes the constructor ignore that
      // argument and use the declared default.
      localConstructor.newInstance(
        language,
        version,
        filterType,
        names,
        timeRange,
        full,
        filterPlanned,
        showBroadcastRelevant,
        mask,
        null,
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter in nullSafe() adds that
   * case. Null properties are passed to the delegates. Whether they appear in the output follows
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AnnouncementRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("filterType")
    nullableFilterTypeAdapter.toJson(writer, value_.filterType)
    writer.name("names")
    nullableStringListAdapter.toJson(writer, value_.names)
    writer.name("timeRange")
    nullableTimeRangeAdapter.toJson(writer, value_.timeRange)
    writer.name("full")
    nullableBooleanAdapter.toJson(writer, value_.full)
    writer.name("filterPlanned")
    nullablePlanFilterAdapter.toJson(writer, value_.filterPlanned)
    writer.name("showBroadcastRelevant")
    nullableBooleanAdapter.toJson(writer, value_.showBroadcastRelevant)
    writer.endObject()
  }

  override fun toString(): String {
    // 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the bracket.
    return buildString(41) {
      append("GeneratedJsonAdapter(").append("AnnouncementRequest")
      append(')')
    }
  }
}
