/*
 * Converts ContactEntity to and from JSON objects with the keys uid, hash, place and
 * lastCheckName. fromJson reads values into locals and uses mask0 to track which defaulted
 * parameters, uid and place, were seen. It then either calls the primary constructor or the
 * synthetic defaults constructor, found by reflection and cached in constructorCache. toJson
 * writes the four keys in a fixed order, each through the adapter looked up for its type.
 */
package de.zenbetro.info.repositories.database.entity.locality

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class ContactEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContactEntity>() {

    /**
     * Indices 0 to 3 in this list are the branch numbers in fromJson, so the order of names and
     * branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "hash", "place", "lastCheckName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "uid"
    )

    /**
     * fromJson applies no null check to its result, so "place": null yields a null Place.
     */
    private val placeAdapter: JsonAdapter<Place?> =
        moshi.adapter(Place::class.java, emptySet(), "place")

    /**
     * The lookup runs when this adapter is built, so the Moshi instance must already be able to
     * supply an adapter for LocalDateTime at that point.
     */
    private val lastCheckTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "lastCheckName")

    @Volatile
    private var constructorCache: Constructor<ContactEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ContactEntity)"

    override fun fromJson(reader: JsonReader): ContactEntity {
        // 0 is only filler; if no uid key is read, bit 0 stays set and the defaults constructor
        // substitutes the declared default, which is also 0.
        var uid: Int? = 0
        var hash: Int? = null
        var place: Place? = null
        var lastCheckTime: LocalDateTime? = null
        // Bit 0 tracks uid and bit 2 tracks place, matching their parameter positions; hash and
        // lastCheckName have no default and therefore no bit.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    hash = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hash",
                        "hash",
                        reader
                    )
                }

                2 -> {
                    place = placeAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed on as given instead of being replaced by the default.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    lastCheckTime = lastCheckTimeAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "lastCheckName",
                        "lastCheckName",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return when {
            // -6 is -1 with bits 0 and 2 cleared (1 + 4 = 5), meaning both uid and place were
            // read.
            mask0 == -6 -> {
                // All parameters with defaults are set, call the primary constructor directly
                ContactEntity(
                    uid = uid!!,
                    hash = hash ?: throw Util.missingProperty(
                        "hash",
                        "hash",
                        reader
                    ),
                    place = place,
                    lastCheckName = lastCheckTime ?: throw Util.missingProperty(
                        "lastCheckName",
                        "lastCheckName",
                        reader
                    )
                )
            }

            else -> {
                // Reflectively invoke the synthetic defaults constructor
                val constructor: Constructor<ContactEntity> =
                    this.constructorCache ?: ContactEntity::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        Integer.TYPE,
                        Place::class.java,
                        LocalDateTime::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        this@ContactEntityJsonAdapter.constructorCache = this
                    }

                // mask0 tells the synthetic constructor which parameters to default; for example,
                // with uid read but place absent, mask0 is -2, so the given uid is used and place
                // takes its default null.
                constructor.newInstance(
                    uid,
                    hash ?: throw Util.missingProperty(
                        "hash",
                        "hash",
                        reader
                    ),
                    place,
                    lastCheckTime ?: throw Util.missingProperty(
                        "lastCheckName",
                        "lastCheckName",
                        reader
                    ),
                    mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("hash")
        intAdapter.toJson(writer, value_.hash)
        writer.name("place")
        placeAdapter.toJson(writer, value_.place)
        // This writes the same key that fromJson reads at index 3, so output from toJson can be
        // read back by fromJson.
        writer.name("lastCheckName")
        lastCheckTimeAdapter.toJson(writer, value_.lastCheckName)
        writer.endObject()
    }

}
