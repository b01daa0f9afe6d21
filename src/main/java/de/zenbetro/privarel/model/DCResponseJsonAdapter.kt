/*
 * Decodes and encodes DCResponse with Moshi using a bit mask. returnCode is required and never
 * changes the mask, while each of the six optional keys clears its own bit when read. When all
 * keys are present, the primary constructor is called directly. Otherwise the Kotlin defaults
 * constructor is looked up once by reflection, cached in constructorRef and given the mask, so
 * absent fields get their declared defaults. toJson writes all seven properties in table order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.ServiceResultStatus
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor

class DCResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DCResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "returnCode", "errorText", "errorDevInfo",
      "courseElements", "extra", "cancelled",
      "attributes"
  )

  private val returnCodeAdapter: JsonAdapter<ServiceResultStatus> = moshi.adapter<ServiceResultStatus>(ServiceResultStatus::class.java, emptySet(), "returnCode")
  /**
   * Reused for errorDevInfo, since both are nullable strings.
   */
  private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "errorText")
  /**
   * Built from a parameterized List type so that Moshi resolves the element adapter for
   * CourseElement.
   */
  private val courseElementsAdapter: JsonAdapter<List<CourseElement>?> = moshi.adapter<List<CourseElement>?>(newParameterizedType(List::class.java, CourseElement::class.java), emptySet(), "courseElements")
  /**
   * Also used for cancelled.
   */
  private val extraAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "extra")
  private val attributesAdapter: JsonAdapter<List<Attribute>?> = moshi.adapter<List<Attribute>?>(newParameterizedType(List::class.java, Attribute::class.java), emptySet(), "attributes")

  @Volatile private var constructorRef: Constructor<DCResponse>? = null

  override fun fromJson(reader: JsonReader): DCResponse? = with(reader) {
    beginObject()

    // Bit 0 belongs to returnCode and bits 1 to 6 to errorText through attributes; a set bit means
    // the default is used.
    var mask = -1
    var argument0: ServiceResultStatus? = null
    var argument1: String? = null
    var argument2: String? = null
    var argument3: List<CourseElement>? = null
    var argument4: Boolean? = null
    var argument5: Boolean? = null
    var argument6: List<Attribute>? = null

    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }

        0 -> {
          argument0 = returnCodeAdapter.fromJson(this)
          // A present key with a null value fails here; a missing returnCode key is only reported
          // when the constructor arguments are evaluated.
          argument0 ?: throw unexpectedNull("returnCode", "returnCode", this)
        }

        1 -> {
          argument1 = errorTextAdapter.fromJson(this)
          mask = mask and 0x2.inv()
        }

        2 -> {
          argument2 = errorTextAdapter.fromJson(this)
          mask = mask and 0x4.inv()
        }

        3 -> {
          argument3 = courseElementsAdapter.fromJson(this)
          mask = mask and 0x8.inv()
        }

        4 -> {
          argument4 = extraAdapter.fromJson(this)
          // An explicit null for extra or cancelled still clears the bit, so the field ends up
          // null rather than its default false.
          mask = mask and 0x10.inv()
        }

        5 -> {
          argument5 = extraAdapter.fromJson(this)
          mask = mask and 0x20.inv()
        }

        6 -> {
          argument6 = attributesAdapter.fromJson(this)
          mask = mask and 0x40.inv()
        }
      }
    }
    endObject()

    // 0xffffff81 is -1 with bits 1 to 6 (0x7e) cleared. A reply holding just returnCode and
    // errorText leaves the mask at 0xfffffffd, so the reflective path runs: extra and cancelled
    // become false and the remaining fields null. The reflected parameter types must stay aligned
    // with DCResponse's fields and end with the int mask and the marker.
    if (mask == 0xffffff81.toInt()) {
      // All parameters with defaults are provided, so invoke regular Constructor
      return DCResponse(
          argument0 ?: throw missingProperty("returnCode", "returnCode", this),
          argument1, // errorText
          argument2, // errorDevInfo
          argument3, // courseElements
          argument4, // extra
          argument5, // cancelled
          argument6// attributes
      )
    }
    // At least one parameter with default is missing, so resort to reflection to obtain correct constructor.
    return (constructorRef ?: DCResponse::class.java.getDeclaredConstructor(
        ServiceResultStatus::class.java, String::class.java, String::class.java,
        List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it })
        .newInstance(
            argument0 ?: throw missingProperty("returnCode", "returnCode", this),
            argument1, // errorText
            argument2, // errorDevInfo
            argument3, // courseElements
            argument4, // extra
            argument5, // cancelled
            argument6, // attributes
            mask,      // mask
            null       // bitmask constructor marker
        )

  }

  override fun toJson(writer: JsonWriter, value: DCResponse?) {
    // Null is rejected; wrap the adapter with nullSafe() to write JSON null.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      beginObject()

      name("returnCode")
      returnCodeAdapter.toJson(this, value.returnCode)
      name("errorText")
      errorTextAdapter.toJson(this, value.errorText)
      name("errorDevInfo")
      errorTextAdapter.toJson(this, value.errorDevInfo)
      name("courseElements")
      courseElementsAdapter.toJson(this, value.courseElements)
      name("extra")
      extraAdapter.toJson(this, value.extra)
      name("cancelled")
      extraAdapter.toJson(this, value.cancelled)
      name("attributes")
      attributesAdapter.toJson(this, value.attributes)

      endObject()
    }
  }

  /**
   * Capacity 32 is 21 prefix characters, 10 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("DCResponse").append(')')
  }
}
