/*
 * Converts Attribute objects to and from JSON objects with the keys value, title, isPlanned, types
 * and id, handing each field to a Moshi adapter fetched once in the constructor. Reading collects
 * the fields into locals and tracks in a bit mask which optional keys appeared. It then calls the
 * constructor directly, or, when a key was absent, a cached reflective constructor that fills in
 * Attribute's defaults. Writing emits every key in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Attribute>() {
  /**
   * The key order fixes the indexes that selectName returns, so the when branches in fromJson must
   * follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "title", "isPlanned", "types", "id")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * Also serves the id key in both directions, since id is read and written as a nullable String
   * too.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val isPlannedAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPlanned")

  private val typesAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

  /**
   * Looked up on the first read that lacks an optional key and reused afterwards; concurrent first
   * reads may each look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<Attribute>? = null

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Attribute)") }

  override fun fromJson(reader: JsonReader): Attribute {
    reader.beginObject()
    // Each cleared bit marks an optional parameter that was read; set bits fall back to defaults.
    var i: Int = -1
    var value: String? = null
    var title: String? = null
    var isPlanned: Boolean? = null
    var types: List<String>? = null
    var id: String? = null
    while (reader.hasNext()) {
      // Names not in options give -1 and are skipped along with their values; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Only value has no mask bit, so it must be present and non-null: a JSON null throws
          // here, and an absent key throws after the loop.
          value = valueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        1 -> {
          title = titleAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed on
          // rather than replaced by a default.
          i = i and 2.inv()
        }
        2 -> {
          isPlanned = isPlannedAdapter.fromJson(reader)
          i = i and 4.inv()
        }
        3 -> {
          types = typesAdapter.fromJson(reader)
          i = i and 8.inv()
        }
        4 -> {
          id = titleAdapter.fromJson(reader)
          i = i and 16.inv()
        }
      }
    }
    reader.endObject()
    val localResult: Attribute
    // -1 with bits 1 through 4 cleared (2+4+8+16 = 30) is -31, which means every optional key was
    // read and no defaults are needed.
    if (i == -31) {
      value ?: throw Util.missingProperty("value__", "value", reader)
      localResult = Attribute(value = value, title = title, isPlanned = isPlanned, types = types, id = id)
    } else {
      // Kotlin's synthetic defaults constructor takes the five fields, then the mask, then a
      // marker; each set bit tells it to replace that argument with its declared default.
      val localConstructor: Constructor<Attribute> = this.constructorRef ?: Attribute::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaObjectType, List::class.java, String::class.java,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localArrayOfNulls: Array<Any?> = arrayOfNulls(7)
      localArrayOfNulls[0] = value ?: throw Util.missingProperty("value__", "value", reader)
      localArrayOfNulls[1] = title
      localArrayOfNulls[2] = isPlanned
      localArrayOfNulls[3] = types
      localArrayOfNulls[4] = id
      // For example, an object with only value and title gives i = -1 and not 2 = -3, so
      // isPlanned, types and id get their defaults.
      localArrayOfNulls[5] = i
      localArrayOfNulls[6] = null
      localResult = localConstructor.newInstance(*localArrayOfNulls)
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: Attribute?) {
    if (value == null) {
      // Null Attributes are rejected; callers that need to write null must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("isPlanned")
    isPlannedAdapter.toJson(writer, value.isPlanned)
    writer.name("types")
    typesAdapter.toJson(writer, value.types)
    writer.name("id")
    titleAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
