/*
 * Converts PermissionTooltip to and from a JSON object with the keys uid, acknowledged and type,
 * each handed to an adapter from the given Moshi instance. fromJson accepts any key order and
 * unknown keys, records in a bit mask which of the two defaulted properties were read, and
 * requires type. When both defaulted keys are present, the primary constructor is used; otherwise
 * a cached reflective defaults constructor supplies 0 or false for the absent ones. toJson always
 * writes all three keys.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.tooltip.TooltipTypeBase

class PermissionTooltipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PermissionTooltip>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "acknowledged", "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "uid"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "acknowledged"
        )
    /**
     * The JSON shape of TooltipTypeBase is decided by the adapter Moshi returns for it.
     */
    private val typeAdapter: JsonAdapter<TooltipTypeBase> =
        moshi.adapter(TooltipTypeBase::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<PermissionTooltip>? = null

    override fun fromJson(reader: JsonReader): PermissionTooltip {
        var uid: Int? = 0
        // acknowledged starts at its default of false, but, like uid, it is used as a real value
        // only when its mask bit was cleared.
        var acknowledged: Boolean? = false
        var type: TooltipTypeBase? = null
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
                    mask = mask and 1.inv()
                }

                1 -> {
                    acknowledged =
                        booleanAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "acknowledged", "acknowledged", reader
                        )
                    // Bit 1 belongs to acknowledged, so reading both uid and acknowledged gives -1
                    // & ~1 & ~2 = -4.
                    mask = mask and 2.inv()
                }

                2 -> type =
                    typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only -4 means both defaulted keys were supplied; -2 (uid only), -3 (acknowledged only)
        // and -1 (neither) fall through to the defaults constructor.
        if (mask == -4) {
            return PermissionTooltip(uid = uid!!,
                                     acknowledged = acknowledged!!,
                                     type = type ?: throw missingProperty("type", "type", reader)
            )
        }
        // Missing defaulted properties go through the synthetic defaults constructor
        val constructor = constructorRef
            ?: PermissionTooltip::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                TooltipTypeBase::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: {"acknowledged":true,"type":...} gives mask -3, so bit 0 makes the constructor
        // use the uid default of 0, while the cleared bit 1 keeps true.
        return constructor.newInstance(
            uid,
            acknowledged,
            type ?: throw missingProperty("type", "type", reader),
            mask,
            null
        )
    }

    /**
     * A null input throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PermissionTooltip?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("acknowledged")
        booleanAdapter.toJson(writer, value_.acknowledged)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PermissionTooltip)"
}
