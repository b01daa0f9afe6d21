/*
 * Turns DatabasePenalty to and from a JSON object with "uid" and "penalty" keys. fromJson reads
 * names in any order and skips unknown keys. It tracks which defaulted parameters appeared in a
 * bit mask, then builds the row either directly or through the cached Kotlin default-arguments
 * constructor. toJson always writes both keys.
 */
package de.zenbetro.info.repositories.database.entity.penalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.route.mode.RouteOption

/**
 * A default Moshi JSON Reader/Writer for [DatabasePenalty]
 */
class DatabasePenaltyJsonAdapter(moshi: Moshi) : JsonAdapter<DatabasePenalty>() {
  private val options = JsonReader.Options.of("uid", "penalty")
  private val intAdapter = moshi.adapter<Int>(
    Int::class.javaPrimitiveType!!,
    emptySet(),
    "uid",
  )
  private val penaltyAdapter = moshi.adapter<RouteOption?>(
    RouteOption::class.java,
    emptySet(),
    "penalty",
  )

  @Volatile
  private var constructorRef: Constructor<DatabasePenalty>? = null

  /**
   * Only uid has a default, so bit 0 of the mask is the only one that can change.
   */
  override fun fromJson(reader: JsonReader): DatabasePenalty {
    var uidLocal = 0
    var penaltyLocal: RouteOption? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uidLocal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          // Clearing bit 0 takes the mask from -1 to -2, so a final mask of -2 means uid was
          // present.
          mask = mask and 1.inv()
        }
        // penalty has no default and takes no mask bit, so an absent key and an explicit null both
        // leave it null.
        1 -> penaltyLocal = penaltyAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present, so the primary constructor can be called without
    // reflection.
    if (mask == -2) {
      return DatabasePenalty(
        uid = uidLocal,
        penalty = penaltyLocal,
      )
    }
    // The lookup happens once and is stored in the volatile field. Two threads racing here may
    // both look it up and both store it.
    val constructor = constructorRef ?: DatabasePenalty::class.java.getDeclaredConstructor(
      Int::class.javaPrimitiveType,
      RouteOption::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { constructorRef = it }
    // A set mask bit tells the constructor to use the declared default. For example, JSON without
    // "uid" leaves mask -1, so uid becomes 0 and uidLocal is ignored.
    return constructor.newInstance(uidLocal, penaltyLocal, mask, null)
  }

  /**
   * A null value_ is rejected, but a null penalty is still written under its key.
   */
  override fun toJson(writer: JsonWriter, value_: DatabasePenalty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.name("penalty")
    penaltyAdapter.toJson(writer, value_.penalty)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(DatabasePenalty)")
  }
}
