/*
 * Reads and writes SmexPlace as a JSON object with five named keys. While reading, it rejects
 * explicit nulls for place, epochMillis and searchContext. It tracks in a bit mask whether the
 * defaulted uid and userCoordinate appeared, and throws missingProperty for absent required
 * fields. It then builds the row directly when both defaults were overridden, and otherwise
 * through the cached default-arguments constructor.
 */
package de.zenbetro.info.repositories.database.entity.smex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.helpers.LabeledOption
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate

class SmexPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<SmexPlace>() {
  /**
   * selectName returns positions in this list, and the when branches in fromJson rely on this
   * order.
   */
  private val options = JsonReader.Options.of(
    "uid",
    "place",
    "epochMillis",
    "searchContext",
    "userCoordinate",
  )
  /**
   * Serves only uid here.
   */
  private val intAdapter = moshi.adapter<Int>(
    Int::class.javaPrimitiveType!!,
    emptySet(),
    "uid",
  )
  private val placeAdapter = moshi.adapter<Place>(
    Place::class.java,
    emptySet(),
    "place",
  )
  private val longAdapter = moshi.adapter<Long>(
    Long::class.javaPrimitiveType!!,
    emptySet(),
    "epochMillis",
  )
  private val searchContextAdapter = moshi.adapter<LabeledOption>(
    LabeledOption::class.java,
    emptySet(),
    "searchContext",
  )
  private val userCoordinateAdapter = moshi.adapter<Coordinate?>(
    Coordinate::class.java,
    emptySet(),
    "userCoordinate",
  )

  /**
   * Cached reflective constructor, filled on the first fromJson that needs a default.
   */
  @Volatile
  private var constructorRef: Constructor<SmexPlace>? = null

  override fun fromJson(reader: JsonReader): SmexPlace {
    var uidLocal = 0
    // Required values start as null so missing keys can be reported after the loop.
    var placeLocal: Place? = null
    var epochMillisLocal: Long? = null
    var searchContextLocal: LabeledOption? = null
    var userCoordinateLocal: Coordinate? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uidLocal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "uid",
            "uid",
            reader,
          )
          // uid is parameter 0, so it clears bit 0.
          mask = mask and 1.inv()
        }

        // place is parameter 1 but has no default, so it takes no mask bit. An explicit null
        // throws at once.
        1 -> placeLocal = placeAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("place", "place", reader)

        2 -> epochMillisLocal = longAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("epochMillis", "epochMillis", reader)

        3 -> searchContextLocal = searchContextAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("searchContext", "searchContext", reader)

        4 -> {
          userCoordinateLocal = userCoordinateAdapter.fromJson(reader)
          // userCoordinate is parameter 4, so it clears bit 0x10, even when the JSON value is
          // null.
          mask = mask and 0x10.inv()
        }

        else -> {
          // Unknown keys are skipped with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -18 is -1 with bits 0 and 4 cleared (-1 - 1 - 16), which means uid and userCoordinate were
    // both present.
    if (mask == -18) {
      return SmexPlace(
        uid = uidLocal,
        place = placeLocal ?: throw Util.missingProperty("place", "place", reader),
        epochMillis = epochMillisLocal ?: throw Util.missingProperty(
          "epochMillis",
          "epochMillis",
          reader,
        ),
        searchContext = searchContextLocal ?: throw
        Util.missingProperty("searchContext", "searchContext", reader),
        userCoordinate = userCoordinateLocal,
      )
    }
    // Parameters are the five fields, then the mask and the marker. The lookup happens once and is
    // stored in the volatile field.
    val constructor = constructorRef ?: SmexPlace::class.java.getDeclaredConstructor(
      Int::class.javaPrimitiveType,
      Place::class.java,
      Long::class.javaPrimitiveType,
      LabeledOption::class.java,
      Coordinate::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { constructorRef = it }
    // Required fields are checked again here. JSON without "uid" ends with mask -17, so bit 0
    // stays set and uid defaults to 0.
    return constructor.newInstance(
      uidLocal,
      placeLocal ?: throw Util.missingProperty("place", "place", reader),
      epochMillisLocal ?: throw Util.missingProperty("epochMillis", "epochMillis", reader),
      searchContextLocal ?: throw Util.missingProperty("searchContext", "searchContext", reader),
      userCoordinateLocal,
      mask,
      null,
    )
  }

  /**
   * Writes all five keys in declaration order. A null userCoordinate is still written under its
   * key.
   */
  override fun toJson(writer: JsonWriter, value_: SmexPlace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)

    writer.name("place")
    placeAdapter.toJson(writer, value_.place)

    writer.name("epochMillis")
    longAdapter.toJson(writer, value_.epochMillis)

    writer.name("searchContext")
    searchContextAdapter.toJson(writer, value_.searchContext)

    writer.name("userCoordinate")
    userCoordinateAdapter.toJson(writer, value_.userCoordinate)

    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(SmexPlace)")
  }
}
