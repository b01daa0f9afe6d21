/*
 * Converts FavoriteTooltip to and from a JSON object with the keys uid, place, count and
 * acknowledged, each handled by an adapter taken from the given Moshi instance. fromJson collects
 * the values in any key order, skips unknown keys and rejects null values, then requires place,
 * count and acknowledged to be present. Only uid is optional. When uid appears, the primary
 * constructor is called directly; otherwise a cached reflective defaults constructor builds the
 * object with uid 0. toJson writes the four keys in a fixed order.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FavoriteTooltipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteTooltip>() {
    /**
     * The index order matters: fromJson maps 0 to uid, 1 to place, 2 to count and 3 to
     * acknowledged, and -1 means no key matched.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "place", "count", "acknowledged")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "uid"
        )
    /**
     * The JSON form of Place comes entirely from whatever adapter Moshi supplies for that type.
     */
    private val placeAdapter: JsonAdapter<Place> =
        moshi.adapter(Place::class.java, emptySet(), "place")
    private val countAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "count"
        )
    private val acknowledgedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "acknowledged"
        )

    @Volatile
    private var constructorRef: Constructor<FavoriteTooltip>? = null

    override fun fromJson(reader: JsonReader): FavoriteTooltip {
        var uid: Int? = 0
        var place: Place? = null
        var count: Long? = null
        var acknowledged: Boolean? = null
        // A cleared bit marks a property with a default value that was read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    uid =
                        intAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull("uid", "uid", reader)
                    // Only uid has a default, so bit 0 is the only bit that is ever cleared,
                    // turning -1 into -2.
                    mask = mask and 1.inv()
                }

                1 -> place =
                    placeAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull("place", "place", reader)

                2 -> count =
                    countAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "count",
                        "count",
                        reader
                    )

                3 -> acknowledged =
                    acknowledgedAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "acknowledged", "acknowledged", reader
                    )

                -1 -> {
                    // An unmatched name is still pending, so skipName must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -2 means uid was read, so no default is needed and reflection is avoided.
        if (mask == -2) {
            return FavoriteTooltip(uid = uid!!,
                                   place = place ?: throw missingProperty(
                                       "place", "place", reader
                                   ),
                                   count = count ?: throw missingProperty("count", "count", reader),
                                   acknowledged = acknowledged ?: throw missingProperty(
                                       "acknowledged",
                                       "acknowledged",
                                       reader
                                   )
            )
        }
        // Missing defaulted properties go through the synthetic defaults constructor
        val constructor = constructorRef
            ?: FavoriteTooltip::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Place::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: input without uid keeps mask at -1; its bit 0 tells the constructor to replace
        // the 0 passed in with the uid default, and null fills the DefaultConstructorMarker slot.
        return constructor.newInstance(
            uid,
            place ?: throw missingProperty("place", "place", reader),
            count ?: throw missingProperty("count", "count", reader),
            acknowledged ?: throw missingProperty(
                "acknowledged",
                "acknowledged",
                reader
            ),
            mask,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteTooltip?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("place")
        placeAdapter.toJson(writer, value_.place)
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("acknowledged")
        acknowledgedAdapter.toJson(writer, value_.acknowledged)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteTooltip)"
}
