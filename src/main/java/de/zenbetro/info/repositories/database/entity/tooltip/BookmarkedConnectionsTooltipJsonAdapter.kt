/*
 * Converts BookmarkedConnectionsTooltip to and from a JSON object with the keys uid, plannedHash
 * and date, handing each value to an adapter taken from the Moshi instance given at construction.
 * fromJson accepts the keys in any order and ignores unknown ones. It then builds the object with
 * the primary constructor when uid was present, or with Kotlin's defaults constructor, found by
 * reflection, which sets uid to 0. plannedHash and date are required, and toJson always writes all
 * three keys.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BookmarkedConnectionsTooltipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkedConnectionsTooltip>() {
    /**
     * selectName returns the index of a matching name here (0 uid, 1 plannedHash, 2 date), or -1
     * for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "plannedHash", "date")
    /**
     * Shared by uid and plannedHash, since both are plain ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "uid"
        )
    private val dateAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

    @Volatile
    private var constructorRef: Constructor<BookmarkedConnectionsTooltip>? = null

    override fun fromJson(reader: JsonReader): BookmarkedConnectionsTooltip {
        // uid starts at 0 only as a placeholder; mask, not this value, records whether uid was
        // read.
        var uid: Int? = 0
        var plannedHash: Int? = null
        var date: LocalDateTime? = null
        // A cleared bit marks a property with a default value that was read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid =
                        intAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull("uid", "uid", reader)
                    // Clearing bit 0 turns mask from -1 into -2, which marks uid as supplied.
                    mask = mask and 1.inv()
                }

                1 -> plannedHash =
                    intAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "plannedHash",
                        "plannedHash",
                        reader
                    )

                2 -> date =
                    dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "date",
                        "date",
                        reader
                    )

                -1 -> {
                    // selectName did not consume the unknown name, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When uid was read, mask is -2 and the ordinary constructor is used; a missing
        // plannedHash or date throws missingProperty once the whole object has been read.
        if (mask == -2) {
            return BookmarkedConnectionsTooltip(uid = uid!!,
                plannedHash = plannedHash ?: throw missingProperty(
                    "plannedHash", "plannedHash", reader
                ),
                date = date ?: throw missingProperty("date", "date", reader)
            )
        }
        // Missing defaulted properties go through the synthetic defaults constructor
        val constructor = constructorRef
            ?: BookmarkedConnectionsTooltip::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                LocalDateTime::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: {"plannedHash":5,"date":...} leaves mask at -1, so bit 0 tells the constructor
        // to ignore the uid passed in and use the default 0, and the trailing null fills the
        // marker parameter.
        return constructor.newInstance(
            uid,
            plannedHash ?: throw missingProperty(
                "plannedHash", "plannedHash", reader
            ),
            date ?: throw missingProperty("date", "date", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookmarkedConnectionsTooltip?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("plannedHash")
        intAdapter.toJson(writer, value_.plannedHash)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkedConnectionsTooltip)"
}
