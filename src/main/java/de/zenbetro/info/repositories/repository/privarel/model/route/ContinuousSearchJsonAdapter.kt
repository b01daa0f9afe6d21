/*
 * Converts ContinuousSearch to and from JSON objects with Moshi, reading keys in any order and
 * skipping unknown ones. fromJson collects each field into a local and uses a bitmask to track
 * which defaulted fields appeared. It then calls the primary constructor, or, when a defaulted
 * field was absent, the synthetic Kotlin default constructor, which is found by reflection and
 * cached in constructorRef. lineKey and plannedDepArrTime are required and reject null, while the
 * two Int fields accept null. toJson writes all four keys in declaration order.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class ContinuousSearchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContinuousSearch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineKey", "plannedDepArrTime",
      "serviceId", "additionalOffset")

  private val lineKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lineKey")

  private val plannedDepArrTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(),
      "plannedDepArrTime")

  /**
   * Shared by serviceId and additionalOffset, both nullable Int.
   */
  private val serviceIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "serviceId")


  override fun toString(): String {
      return buildString(38) {
        append("GeneratedJsonAdapter(").append("ContinuousSearch").append(')')
      }
    }
  override fun fromJson(reader: JsonReader): ContinuousSearch {
        // All bits start set, and clearing a bit records that a defaulted parameter was read: bit
        // 2 is serviceId and bit 3 is additionalOffset, matching their constructor positions.
        var mask0 = -1
    var lineKey: String? = null
    var plannedDepArrTime: LocalDateTime? = null
    var serviceId: Int? = null
    var additionalOffset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lineKey = lineKeyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lineKey", "lineKey", reader)
        }
        1 -> {
          plannedDepArrTime = plannedDepArrTimeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("plannedDepArrTime", "plannedDepArrTime",
              reader)
        }
        2 -> {
          serviceId = serviceIdAdapter.fromJson(reader)
          // An explicit JSON null is accepted and still clears the bit, so that null is passed
          // directly instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          additionalOffset = serviceIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both optional keys were present. For
    // example, if only serviceId is read, mask0 stays at 0xfffffffb, so the reflective path runs
    // and bit 3 makes Kotlin substitute the default for additionalOffset.
    val result: ContinuousSearch = if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContinuousSearch(
        lineKey = lineKey ?: throw Util.missingProperty("lineKey", "lineKey",
            reader),
        plannedDepArrTime = plannedDepArrTime ?: throw Util.missingProperty("plannedDepArrTime", "plannedDepArrTime", reader),
        serviceId = serviceId,
      additionalOffset = additionalOffset,
      )
    } else {
      (this.constructorRef ?:
          ContinuousSearch::class.java.getDeclaredConstructor(String::class.java,
          LocalDateTime::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }).newInstance(
          lineKey ?: throw Util.missingProperty("lineKey", "lineKey", reader),
          plannedDepArrTime ?: throw Util.missingProperty("plannedDepArrTime",
          "plannedDepArrTime", reader),
          serviceId,
          additionalOffset,
          mask0,
          null
        ) as ContinuousSearch
    }
  return result
  }

  override fun toJson(writer: JsonWriter, `value`: ContinuousSearch?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineKey")
    lineKeyAdapter.toJson(writer, `value`.lineKey)
    writer.name("plannedDepArrTime")
    plannedDepArrTimeAdapter.toJson(writer, `value`.plannedDepArrTime)
    writer.name("serviceId")
    serviceIdAdapter.toJson(writer, `value`.serviceId)
    writer.name("additionalOffset")
    serviceIdAdapter.toJson(writer, `value`.additionalOffset)
    writer.endObject()
  }

  /**
   * Filled lazily by fromJson. Volatile publishes the cached constructor to other threads, and
   * concurrent first calls at worst look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ContinuousSearch>? = null
}
