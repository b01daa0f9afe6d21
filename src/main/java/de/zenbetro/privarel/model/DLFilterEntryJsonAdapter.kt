/*
 * Decodes and encodes DLFilterEntry with Moshi. Every field is optional, so each recognized key
 * clears its bit in the mask. Only when all four keys appear is the primary constructor called;
 * otherwise the defaults constructor is found by reflection, cached and given the mask.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor

class DLFilterEntryJsonAdapter(moshi: Moshi) : JsonAdapter<DLFilterEntry>() {

  private val options: JsonReader.Options = JsonReader.Options.of("serviceID", "stationIDs", "label", "serviceName")

  /**
   * One nullable String adapter serves serviceID, label and serviceName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "serviceID")
  private val stationIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(newParameterizedType(List::class.java, String::class.java), emptySet(), "stationIDs")

  @Volatile private var constructorRef: Constructor<DLFilterEntry>? = null

  override fun fromJson(reader: JsonReader): DLFilterEntry? = with(reader) {
    beginObject()
    var argument0: String? = null
    var argument1: List<String>? = null
    var argument2: String? = null
    var argument3: String? = null
    // Bits 0 to 3 map to serviceID, stationIDs, label and serviceName; a set bit means the default
    // is used.
    var mask = -1

    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }

        0 -> {
          argument0 = stringAdapter.fromJson(this)
          mask = mask and 0x1.inv()
        }

        1 -> {
          argument1 = stationIdsAdapter.fromJson(this)
          mask = mask and 0x2.inv()
        }

        2 -> {
          argument2 = stringAdapter.fromJson(this)
          mask = mask and 0x4.inv()
        }

        3 -> {
          argument3 = stringAdapter.fromJson(this)
          mask = mask and 0x8.inv()
        }
      }
    }
    endObject()

    // 0xfffffff0 is -1 with the low four bits cleared. An empty object leaves the mask at -1, so
    // the reflective constructor fills all four fields with their defaults. An input holding only
    // label gives 0xfffffffb, so only label is set. An explicit null still clears its bit.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are provided, so invoke regular Constructor
      return DLFilterEntry(
          argument0,    // serviceID
          argument1,    // stationIDs
          argument2,    // label
          argument3, // serviceName
      )
    }
    // At least one parameter with default is missing, so resort to reflection to obtain correct constructor.
    return (constructorRef ?: DLFilterEntry::class.java.getDeclaredConstructor(
        String::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it })
        .newInstance(
            argument0,    // serviceID
            argument1,    // stationIDs
            argument2,    // label
            argument3, // serviceName
            mask,      // mask
            null       // bitmask constructor marker
        )
  }

  override fun toJson(writer: JsonWriter, value: DLFilterEntry?) {
    // Null is rejected; wrap the adapter with nullSafe() to write JSON null.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.run {
      // All four properties are written in name-table order, whatever keys the decoded input had
      // held.
      beginObject()
      name("serviceID")
      stringAdapter.toJson(this, value.serviceID)
      name("stationIDs")
      stationIdsAdapter.toJson(this, value.stationIDs)
      name("label")
      stringAdapter.toJson(this, value.label)
      name("serviceName")
      stringAdapter.toJson(this, value.serviceName)

      endObject()
    }
  }

  /**
   * Capacity 35 is 21 prefix characters, 13 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("DLFilterEntry").append(')')
  }
}
