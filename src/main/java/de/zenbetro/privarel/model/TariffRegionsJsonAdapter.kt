/*
 * Reads and writes TariffRegions, whose "regions" list is required and must not be null. fromJson
 * ignores unknown keys and fails both on an explicit JSON null and on a missing key. Because no
 * property has a default, it needs no bit mask and no reflective constructor. toJson rejects a
 * null value and writes the single key.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TariffRegionsJsonAdapter(moshi: Moshi) : JsonAdapter<TariffRegions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regions")

  private val regionsAdapter: JsonAdapter<List<String>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "regions")

  override fun fromJson(reader: JsonReader): TariffRegions {
    var regions1: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields from the server
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit null throws at once and reports the property name and the reader's path.
        0 -> regions1 = regionsAdapter.fromJson(reader) ?: throw unexpectedNull("regions",
          "regions", reader)
      }
    }
    reader.endObject()
    // Reaching the end of the object without a "regions" key throws a missing-property error,
    // which is different from the explicit-null error.
    return TariffRegions(
      regions = regions1 ?: throw missingProperty("regions", "regions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: TariffRegions?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regions")
    regionsAdapter.toJson(writer, `value_`.regions)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TariffRegions").append(')')
  }
}
