package de.zenbetro.info.repositories.database.entity.bookmark

import annotations.JsonAdapter
import annotations.JsonReader
import annotations.Moshi
import annotations.ScopedWriter
import com.google.crypto.tink.shaded.protobuf.i_2
import java.lang.reflect.Constructor
import app.json.JsonUtil

class BookmarkedConnectionReminderJsonAdapter(
    moshi: Moshi
): JsonAdapter<BookmarkedConnectionReminder>() {
    /**
     * Names are matched by position, so a name's index here must equal its branch number in
     * fromJson.
     */
    private val options: i_2 = i_2.d(
        "uid",
        "plannedDataHash",
        "minutesPriorStart",
        "minutesPriorChange",
        "isEnabled"
    )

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

    /**
     * A key that is absent stays null and later throws missingProperty, and an explicit JSON null
     * throws unexpectedNull. Only uid may be absent, in which case it falls back to the
     * constructor default.
     */
    override fun fromJson(reader: JsonReader): BookmarkedConnectionReminder {
        var uid: Int = 0
        var plannedDataHash: Int? = null
        var minutesPriorStart: Int? = null
        var minutesPriorChange: Int? = null
        var isEnabled: Boolean? = null
        // Bits still set mark parameters that fall back to their default value
        var mask: Int = -1
        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("uid", "uid", reader)
                    // Bit 0 matches uid's position as the first constructor parameter, so
                    // reordering parameters requires new bit values.
                    mask = mask and 1.inv()
                }
                1 -> {
                    plannedDataHash = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("plannedDataHash", "plannedDataHash", reader)
                }
                2 -> {
                    minutesPriorStart = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("minutesPriorStart", "minutesPriorStart", reader)
                }
                3 -> {
                    minutesPriorChange = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("minutesPriorChange", "minutesPriorChange", reader)
                }
                4 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isEnabled", "isEnabled", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == -2) {
            return BookmarkedConnectionReminder(
                uid = uid,
                plannedDataHash = plannedDataHash ?: throw JsonUtil.missingProperty("plannedDataHash", "plannedDataHash", reader),
                minutesPriorStart = minutesPriorStart ?: throw JsonUtil.missingProperty("minutesPriorStart", "minutesPriorStart", reader),
                minutesPriorChange = minutesPriorChange ?: throw JsonUtil.missingProperty("minutesPriorChange", "minutesPriorChange", reader),
                isEnabled = isEnabled ?: throw JsonUtil.missingProperty("isEnabled", "isEnabled", reader)
            )
        }
        
        // uid was absent, so the defaults constructor runs. The mask still has bit 0 set, which
        // makes it substitute uid's default.
        var ctor = cachedConstructor
        if (ctor == null) {
            val intType = Int::class.javaPrimitiveType!!
            val booleanType = Boolean::class.javaPrimitiveType!!
            // Parameter list is the five properties in order, then the int mask, then the marker.
            // It must track the class's primary constructor exactly or the lookup throws.
            ctor = BookmarkedConnectionReminder::class.java.getDeclaredConstructor(
                intType,
                intType,
                intType,
                intType,
                booleanType,
                intType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
        }
        
        return ctor.newInstance(
            uid,
            plannedDataHash ?: throw JsonUtil.missingProperty("plannedDataHash", "plannedDataHash", reader),
            minutesPriorStart ?: throw JsonUtil.missingProperty("minutesPriorStart", "minutesPriorStart", reader),
            minutesPriorChange ?: throw JsonUtil.missingProperty("minutesPriorChange", "minutesPriorChange", reader),
            isEnabled ?: throw JsonUtil.missingProperty("isEnabled", "isEnabled", reader),
            mask,
            null
        )
    }

    /**
     * Keys are always written in the same order and all are present, so output read back with
     * fromJson takes the direct constructor path.
     */
    override fun toJson(writer: ScopedWriter, value_: BookmarkedConnectionReminder?) {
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

    override fun toString(): String {
        val sb = java.lang.StringBuilder(50)
        sb.append("GeneratedJsonAdapter").append('(').append("BookmarkedConnectionReminder").append(')')
        val result = sb.toString()
        return result
    }
}
