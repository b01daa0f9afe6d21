/*
 * Converts TariffRegionList to and from JSON through Moshi, reading only the "regions" key and
 * handing its value to a List<String> adapter. While reading, fromJson records in a bit mask
 * whether "regions" appeared. If it did, the class constructor is called directly. If it did not,
 * Kotlin's synthetic defaults constructor is looked up by reflection, cached and called, so the
 * class's own default applies.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TariffRegionListJsonAdapter(moshi: Moshi) : JsonAdapter<TariffRegionList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regions")

  private val regionsAdapter: JsonAdapter<List<String>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "regions")

  /**
   * Caches the reflectively found defaults constructor. Volatile makes a stored value visible to
   * other threads, and if two threads race, each simply looks it up once.
   */
  @Volatile
  private var constructorRef: Constructor<TariffRegionList>? = null

  override fun fromJson(reader: JsonReader): TariffRegionList {
    var regions1: List<String>? = null
    // Starts with all bits set and clears bit 0 once "regions" is read, so a present key gives
    // 0xFFFFFFFE (-2), the value tested after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null is stored as null here, without the unexpectedNull check used for required
          // properties.
          regions1 = regionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
      }
    }
    reader.endObject()
    // This test succeeds only when "regions" was present, even if its value was null.
    return if (mask0 == 0xFFFF_FFFE.toInt()) {
      TariffRegionList(
        regions = regions1
      )
    } else {
      // A defaulted property was absent: the synthetic constructor applies its default
      @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
      val local_constructorRef = constructorRef
      (local_constructorRef ?: TariffRegionList::class
        .java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }).newInstance(
        regions1,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: TariffRegionList?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regions")
    regionsAdapter.toJson(writer, `value_`.regions)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("TariffRegionList").append(')')
  }
}
