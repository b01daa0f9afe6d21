/*
 * Reads and writes BookmarkedConnectionReminder as a JSON object with Moshi. fromJson accepts keys
 * in any order and skips unknown ones. It tracks in a bit mask whether uid, the one parameter the
 * mask marks as defaulted, was present. With uid present it calls the primary constructor. Without
 * it, it calls the Kotlin default-arguments constructor, which is found by reflection and cached.
 * toJson writes every property, and the Int adapter is shared by all four Int properties.
 */
package de.zenbetro.info.repositories.database.entity.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
class BookmarkedConnectionReminderJsonAdapter(
    moshi: Moshi
): JsonAdapter<BookmarkedConnectionReminder>() {
    /**
     * The position of each name sets the index selectName returns (uid 0 through isEnabled 4), and
     * the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "plannedDataHash",
        "minutesPriorStart",
        "minutesPriorChange",
        "isEnabled"
    )

    /**
     * This one Int adapter serves every Int property, and the "uid" argument is only the name
     * passed with the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "uid"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isEnabled"
    )

    @Volatile
    private var cachedConstructor: Constructor<BookmarkedConnectionReminder>? = null

    override fun fromJson(reader: JsonReader): BookmarkedConnectionReminder {
        // uid starts at 0 and, unlike the nullable locals, is never checked for presence; when its
        // key is absent the mask bit stays set and the constructor applies its own default
        // instead.
        var uid: Int = 0
        var plannedDataHash: Int? = null
        var minutesPriorStart: Int? = null
        var minutesPriorChange: Int? = null
        var isEnabled: Boolean? = null
        // Bits still set mark parameters that fall back to their default value
        var mask: Int = -1
        reader.beginObject()
        
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for any known key
            // throws through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    // Clearing bit 0 turns the mask from -1 into -2, which is the only value that
                    // selects the direct constructor call below.
                    mask = mask and 1.inv()
                }
                1 -> {
                    plannedDataHash = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedDataHash", "plannedDataHash", reader)
                }
                2 -> {
                    minutesPriorStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutesPriorStart", "minutesPriorStart", reader)
                }
                3 -> {
                    minutesPriorChange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutesPriorChange", "minutesPriorChange", reader)
                }
                4 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                }
                -1 -> {
                    // Index -1 marks a name not in options, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == -2) {
            // Any required property that was never read is still null here and throws
            // missingProperty with its name.
            return BookmarkedConnectionReminder(
                uid = uid,
                plannedDataHash = plannedDataHash ?: throw Util.missingProperty("plannedDataHash", "plannedDataHash", reader),
                minutesPriorStart = minutesPriorStart ?: throw Util.missingProperty("minutesPriorStart", "minutesPriorStart", reader),
                minutesPriorChange = minutesPriorChange ?: throw Util.missingProperty("minutesPriorChange", "minutesPriorChange", reader),
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader)
            )
        }
        
        // Example: an object with all keys but uid leaves the mask at -1 and reaches this point;
        // the default-arguments constructor sees bit 0 set and ignores the uid 0 passed to it.
        var ctor = cachedConstructor
        if (ctor == null) {
            val intType = Int::class.javaPrimitiveType!!
            val booleanType = Boolean::class.javaPrimitiveType!!
            // The signature is the five properties, then the int mask and the marker type, and
            // newInstance below passes null for the marker.
            ctor = BookmarkedConnectionReminder::class.java.getDeclaredConstructor(
                intType,
                intType,
                intType,
                intType,
                booleanType,
                intType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
        }
        
        return ctor.newInstance(
            uid,
            plannedDataHash ?: throw Util.missingProperty("plannedDataHash", "plannedDataHash", reader),
            minutesPriorStart ?: throw Util.missingProperty("minutesPriorStart", "minutesPriorStart", reader),
            minutesPriorChange ?: throw Util.missingProperty("minutesPriorChange", "minutesPriorChange", reader),
            isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            mask,
            null
        )
    }

    /**
     * Writes all five properties in a fixed order; a null value throws instead of being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BookmarkedConnectionReminder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("plannedDataHash")
        intAdapter.toJson(writer, value_.plannedDataHash)
        writer.name("minutesPriorStart")
        intAdapter.toJson(writer, value_.minutesPriorStart)
        writer.name("minutesPriorChange")
        intAdapter.toJson(writer, value_.minutesPriorChange)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(BookmarkedConnectionReminder)", and 50 is only the builder's
     * initial capacity.
     */
    override fun toString(): String {
        val sb = java.lang.StringBuilder(50)
        sb.append("GeneratedJsonAdapter").append('(').append("BookmarkedConnectionReminder").append(')')
        val result = sb.toString()
        return result
    }
}
