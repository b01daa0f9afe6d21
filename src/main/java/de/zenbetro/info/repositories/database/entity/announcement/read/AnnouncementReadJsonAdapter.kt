/*
 * Reads and writes AnnouncementRead as a JSON object through Moshi, giving each field type one
 * delegate adapter. fromJson fills a local per field while tracking in a bit mask whether uid
 * appeared, then either calls the primary constructor or the constructor that fills in defaults.
 * The reflective lookup of that default-filling constructor is cached in a field shared across
 * calls.
 */
package de.zenbetro.info.repositories.database.entity.announcement.read

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Moshi adapter for AnnouncementRead; unknown JSON names are skipped, and privarelId must be present
 * and non-null while uid may be omitted.
 */
class AnnouncementReadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnouncementRead>() {
  /**
   * Option indexes 0 to 5 match the branches in fromJson, so reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "privarelId", "version", "begin",
      "end", "lastModified")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "privarelId")

  /**
   * The boxed Integer type lets version read and write JSON null, unlike uid, whose null throws.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * One adapter serves begin, end and lastModified; the "begin" name only labels the field in
   * errors.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "begin")

  /**
   * Lookup result is kept so getDeclaredConstructor runs only until a call stores it here.
   */
  @Volatile
  private var constructorRef: Constructor<AnnouncementRead>? = null

  override fun fromJson(reader: JsonReader): AnnouncementRead {
    // uid starts at 0L, but this value is only used when the mask says uid was read.
    var result0: Long? = 0L
    var result1: String? = null
    var result2: Int? = null
    var result3: OffsetDateTime? = null
    var result4: OffsetDateTime? = null
    var result5: OffsetDateTime? = null
    // All bits set means every defaulted parameter is still missing; only bit 0 (uid) is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // uid
          result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          // Clearing bit 0 marks uid as supplied, turning mask0 from -1 into -2.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // privarelId
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privarelId",
              "privarelId", reader)
        }
        2 -> {
          // version
          result2 = nullableIntegerAdapter.fromJson(reader)
        }
        3 -> {
          // begin
          result3 = offsetDateTimeAdapter.fromJson(reader)
        }
        4 -> {
          // end
          result4 = offsetDateTimeAdapter.fromJson(reader)
        }
        5 -> {
          // lastModified
          result5 = offsetDateTimeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"uid":7,"privarelId":"a"} leaves mask0 at -2 and builds directly;
    // {"privarelId":"a"} keeps -1 and goes to the default-filling constructor, giving uid 0.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AnnouncementRead(
        result0!!,
        result1 ?: throw Util.missingProperty("privarelId", "privarelId", reader),
        result2,
        result3,
        result4,
        result5
      )
    } else {
      // The extra Int parameter takes the mask and the marker parameter is passed null, matching
      // the signature Kotlin emits for default arguments.
      val localConstructor: Constructor<AnnouncementRead> = this.constructorRef ?:
          AnnouncementRead::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, OffsetDateTime::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        result0,
        result1 ?: throw Util.missingProperty("privarelId", "privarelId", reader),
        result2,
        result3,
        result4,
        result5,
        mask0,
        null
      )
    }
  }

  /**
   * Writes every property in declaration order, handing null values to the delegates rather than
   * skipping them.
   */
  override fun toJson(writer: JsonWriter, value: AnnouncementRead?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value.uid)
    writer.name("privarelId")
    stringAdapter.toJson(writer, value.privarelId)
    writer.name("version")
    nullableIntegerAdapter.toJson(writer, value.version)
    writer.name("begin")
    offsetDateTimeAdapter.toJson(writer, value.begin)
    writer.name("end")
    offsetDateTimeAdapter.toJson(writer, value.end)
    writer.name("lastModified")
    offsetDateTimeAdapter.toJson(writer, value.lastModified)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AnnouncementRead").append(')') }
}
