/*
 * Reads and writes SmexContact as a JSON object with six named keys. While reading, it rejects
 * explicit nulls for non-nullable fields. It also records in a bit mask which of the three
 * defaulted parameters (uid, userCoordinate, contact) appeared. After the object ends, required
 * fields missing from the JSON raise missingProperty. The row is then built by the primary
 * constructor when every default was overridden, and otherwise by the cached default-arguments
 * constructor.
 */
package de.zenbetro.info.repositories.database.entity.smex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.helpers.LabeledOption
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.places.Contact
import de.zenbetro.info.repositories.repository.location.Coordinate

class SmexContactJsonAdapter(moshi: Moshi) : JsonAdapter<SmexContact>() {
  /**
   * selectName returns positions in this list, and the when branches in fromJson depend on this
   * exact order.
   */
  private val options = JsonReader.Options.of(
    "uid",
    "epochMillis",
    "hash",
    "searchContext",
    "userCoordinate",
    "contact",
  )
  /**
   * Used for both uid and hash, since both are Int.
   */
  private val intAdapter = moshi.adapter<Int>(
    Int::class.javaPrimitiveType!!,
    emptySet(),
    "uid",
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
  private val contactAdapter = moshi.adapter<Contact?>(
    Contact::class.java,
    emptySet(),
    "contact",
  )

  @Volatile
  private var constructorRef: Constructor<SmexContact>? = null

  override fun fromJson(reader: JsonReader): SmexContact {
    var uidLocal = 0
    // Required fields start as null so their absence can be detected after the loop.
    var epochMillisLocal: Long? = null
    var hashLocal: Int? = null
    var searchContextLocal: LabeledOption? = null
    var userCoordinateLocal: Coordinate? = null
    var contactLocal: Contact? = null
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

        // epochMillis, hash and searchContext have no defaults: an explicit null throws here, and
        // they take no mask bit.
        1 -> epochMillisLocal = longAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("epochMillis", "epochMillis", reader)

        2 -> hashLocal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "hash",
          "hash",
          reader,
        )

        3 -> searchContextLocal = searchContextAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("searchContext", "searchContext", reader)

        4 -> {
          userCoordinateLocal = userCoordinateAdapter.fromJson(reader)
          // userCoordinate is parameter 4, so it clears bit 0x10.
          mask = mask and 0x10.inv()
        }

        5 -> {
          contactLocal = contactAdapter.fromJson(reader)
          // contact is parameter 5, so it clears bit 0x20. An explicit JSON null still counts as
          // present and clears the bit.
          mask = mask and 0x20.inv()
        }

        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -50 is -1 with bits 0, 4 and 5 cleared (-1 - 1 - 16 - 32), which means every defaulted
    // parameter was present.
    if (mask == -50) {
      return SmexContact(
        uid = uidLocal,
        epochMillis = epochMillisLocal ?: throw Util.missingProperty(
          "epochMillis",
          "epochMillis",
          reader,
        ),
        hash = hashLocal ?: throw Util.missingProperty("hash", "hash", reader),
        searchContext = searchContextLocal ?: throw
        Util.missingProperty("searchContext", "searchContext", reader),
        userCoordinate = userCoordinateLocal,
        contact = contactLocal,
      )
    }
    // Parameter list is the six fields, then the mask and the marker, matching Kotlin's
    // default-arguments constructor. It is looked up once and cached.
    val constructor = constructorRef ?: SmexContact::class.java.getDeclaredConstructor(
      Int::class.javaPrimitiveType,
      Long::class.javaPrimitiveType,
      Int::class.javaPrimitiveType,
      LabeledOption::class.java,
      Coordinate::class.java,
      Contact::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { constructorRef = it }
    // JSON lacking only "contact" ends with mask -18, so bit 0x20 stays set and contact takes its
    // default null. Required fields are still checked first.
    return constructor.newInstance(
      uidLocal,
      epochMillisLocal ?: throw Util.missingProperty("epochMillis", "epochMillis", reader),
      hashLocal ?: throw Util.missingProperty("hash", "hash", reader),
      searchContextLocal ?: throw Util.missingProperty("searchContext", "searchContext", reader),
      userCoordinateLocal,
      contactLocal,
      mask,
      null,
    )
  }

  /**
   * Writes all six keys in declaration order, including null userCoordinate and contact.
   */
  override fun toJson(writer: JsonWriter, value_: SmexContact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)

    writer.name("epochMillis")
    longAdapter.toJson(writer, value_.epochMillis)

    writer.name("hash")
    intAdapter.toJson(writer, value_.hash)

    writer.name("searchContext")
    searchContextAdapter.toJson(writer, value_.searchContext)

    writer.name("userCoordinate")
    userCoordinateAdapter.toJson(writer, value_.userCoordinate)

    writer.name("contact")
    contactAdapter.toJson(writer, value_.contact)

    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(SmexContact)")
  }
}
