/*
 * Converts CourseElement to and from a JSON object keyed by its property names. fromJson matches
 * each key against a fixed options table and decodes the value with one of seven delegate adapters
 * taken from Moshi at construction. It also records in a bit mask which defaulted properties it
 * saw. Once the object closes, it calls the plain constructor if all defaulted properties were
 * present; otherwise it calls the Kotlin defaults constructor, found reflectively and cached.
 * toJson writes all seventeen properties in the same order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

class CourseElementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseElement>() {
  /**
   * Positions in this list must stay in step with the code: index i is what selectName returns for
   * that key, the constructor parameter position, and the mask bit cleared in fromJson. Adding or
   * reordering a name means updating all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fromStation", "toStation", "depTime",
      "arrTime", "fromPlatform", "fromRealtimePlatform", "toPlatform", "toRealtimePlatform",
      "model", "depDelay", "arrDelay", "fromExtra", "fromCancelled", "toExtra", "toCancelled",
      "attributes", "path")

  /**
   * Shared by fromStation and toStation; likewise depTimeAdapter below decodes both depTime and
   * arrTime.
   */
  private val stationAdapter: JsonAdapter<SDName> =
      moshi.adapter(SDName::class.java, emptySet(), "fromStation")

  private val depTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "depTime")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fromPlatform")

  /**
   * Boxed Integer type, so the property can hold null.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "depDelay")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fromExtra")

  /**
   * Built for List<Attribute> as a parameterized type, so each element is decoded with Attribute's
   * adapter.
   */
  private val attributesAdapter: JsonAdapter<List<Attribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attribute::class.java), emptySet(),
      "attributes")

  private val pathAdapter: JsonAdapter<Path?> = moshi.adapter(Path::class.java, emptySet(), "path")

  /**
   * Volatile, so a constructor stored by one thread is seen by others; two threads may each look
   * it up before either stores it.
   */
  @Volatile
  private var cachedConstructor: Constructor<CourseElement>? = null

  override fun fromJson(reader: JsonReader): CourseElement {
    var fromStation: SDName? = null
    var toStation: SDName? = null
    var depTime: OffsetDateTime? = null
    var arrTime: OffsetDateTime? = null
    var fromPlatform: String? = null
    var fromRealtimePlatform: String? = null
    var toPlatform: String? = null
    var toRealtimePlatform: String? = null
    var model: String? = null
    var depDelay: Int? = null
    var arrDelay: Int? = null
    var fromExtra: Boolean? = null
    var fromCancelled: Boolean? = null
    var toExtra: Boolean? = null
    var toCancelled: Boolean? = null
    var attributes: List<Attribute>? = null
    var path: Path? = null
    // Bit i stands for parameter i. Starting at -1 (all 32 bits set) marks every defaulted
    // property as absent until its key is read. Bits 0–3 belong to the four required properties
    // and are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matching name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected right here; a key that never appears is caught only
        // when the object is built.
        0 -> fromStation = stationAdapter.fromJson(reader) ?: throw unexpectedNull("fromStation",
            "fromStation", reader)

        1 -> toStation = stationAdapter.fromJson(reader) ?: throw unexpectedNull("toStation",
            "toStation", reader)

        2 -> depTime = depTimeAdapter.fromJson(reader) ?: throw unexpectedNull("depTime", "depTime",
            reader)

        3 -> arrTime = depTimeAdapter.fromJson(reader) ?: throw unexpectedNull("arrTime", "arrTime",
            reader)

        // Each optional branch clears its own bit: 0xffffffef is all ones except bit 4, the
        // position of fromPlatform. A JSON null still clears the bit, so the property becomes null
        // instead of taking its default.
        4 -> {
          fromPlatform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          fromRealtimePlatform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          toPlatform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          toRealtimePlatform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          depDelay = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          arrDelay = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        // Because an explicit null counts as present, {"fromExtra": null} gives fromExtra == null,
        // while leaving out the key gives the default false.
        11 -> {
          fromExtra = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          fromCancelled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          toExtra = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          toCancelled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          attributes = attributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        // Bit 16 is the last position used, which is why the complete mask below has bits 4 to 16
        // cleared.
        16 -> {
          path = pathAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, so that the reader is positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe000f has bits 0–3 and 17–31 set and bits 4–16 clear, meaning every defaulted property
    // was read. Example: if only model is absent, bit 8 stays set, mask0 is 0xfffe010f, and the
    // reflective branch runs.
    return if (mask0 == 0xfffe000f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      CourseElement(
          fromStation = fromStation ?: throw missingProperty("fromStation", "fromStation", reader),
          toStation = toStation ?: throw missingProperty("toStation", "toStation", reader),
          depTime = depTime ?: throw missingProperty("depTime", "depTime", reader),
          arrTime = arrTime ?: throw missingProperty("arrTime", "arrTime", reader),
          fromPlatform = fromPlatform,
          fromRealtimePlatform = fromRealtimePlatform,
          toPlatform = toPlatform,
          toRealtimePlatform = toRealtimePlatform,
          model = model,
          depDelay = depDelay,
          arrDelay = arrDelay,
          fromExtra = fromExtra,
          fromCancelled = fromCancelled,
          toExtra = toExtra,
          toCancelled = toCancelled,
          attributes = attributes,
          path = path
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CourseElement> = this.cachedConstructor ?:
          CourseElement::class.java.getDeclaredConstructor(SDName::class.java, SDName::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Path::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        // Caching avoids repeating the reflective lookup on every parse that leaves out a
        // defaulted property.
        this.cachedConstructor = it
      }
      // mask0 tells the defaults constructor to use each parameter's declared default where its
      // bit is set, replacing the nulls still held in those locals. The trailing null fills the
      // DefaultConstructorMarker slot.
      localConstructor.newInstance(
          fromStation ?: throw missingProperty("fromStation", "fromStation", reader),
          toStation ?: throw missingProperty("toStation", "toStation", reader),
          depTime ?: throw missingProperty("depTime", "depTime", reader),
          arrTime ?: throw missingProperty("arrTime", "arrTime", reader),
          fromPlatform,
          fromRealtimePlatform,
          toPlatform,
          toRealtimePlatform,
          model,
          depDelay,
          arrDelay,
          fromExtra,
          fromCancelled,
          toExtra,
          toCancelled,
          attributes,
          path,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in declaration order, using the same delegate adapters as fromJson; no
   * mask is involved, so defaulted values are written like any other.
   */
  override fun toJson(writer: JsonWriter, value_: CourseElement?) {
    if (value_ == null) {
      // This adapter rejects null input outright; callers that need null support must wrap it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromStation")
    stationAdapter.toJson(writer, value_.fromStation)
    writer.name("toStation")
    stationAdapter.toJson(writer, value_.toStation)
    writer.name("depTime")
    depTimeAdapter.toJson(writer, value_.depTime)
    writer.name("arrTime")
    depTimeAdapter.toJson(writer, value_.arrTime)
    writer.name("fromPlatform")
    stringAdapter.toJson(writer, value_.fromPlatform)
    writer.name("fromRealtimePlatform")
    stringAdapter.toJson(writer, value_.fromRealtimePlatform)
    writer.name("toPlatform")
    stringAdapter.toJson(writer, value_.toPlatform)
    writer.name("toRealtimePlatform")
    stringAdapter.toJson(writer, value_.toRealtimePlatform)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("depDelay")
    integerAdapter.toJson(writer, value_.depDelay)
    writer.name("arrDelay")
    integerAdapter.toJson(writer, value_.arrDelay)
    writer.name("fromExtra")
    booleanAdapter.toJson(writer, value_.fromExtra)
    writer.name("fromCancelled")
    booleanAdapter.toJson(writer, value_.fromCancelled)
    writer.name("toExtra")
    booleanAdapter.toJson(writer, value_.toExtra)
    writer.name("toCancelled")
    booleanAdapter.toJson(writer, value_.toCancelled)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("path")
    pathAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  /**
   * The capacity of 35 is exactly the length of "GeneratedJsonAdapter(CourseElement)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {  append("GeneratedJsonAdapter(").append("CourseElement").append(')') }
}
