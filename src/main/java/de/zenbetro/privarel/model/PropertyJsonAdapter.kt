/*
 * Converts Property objects to and from JSON objects with Moshi, using a non-null String adapter
 * for key and a nullable one for value. key is required and value has a default, so fromJson
 * tracks only whether value appeared. If it did, the primary constructor is called; otherwise the
 * Kotlin defaults constructor is used, looked up by reflection once and cached in a volatile
 * field. toJson writes key and then value.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PropertyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Property>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val keyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<Property>? = null

    override fun toString(): String {
        // Capacity is 20 + 8 + 2 = 30, the length of GeneratedJsonAdapter(Property).
        val capacity = "GeneratedJsonAdapter".length + "Property".length + 2
        val builderAction: StringBuilder.() -> Unit = { append("GeneratedJsonAdapter").append("(").append("Property").append(')') }
        return buildString(capacity, builderAction)
    }

    override fun fromJson(reader: JsonReader): Property {
        reader.beginObject()
        // Only bit 0x2, for value, is ever cleared. Bit 0, for key, is never touched, since key is
        // checked for absence separately.
        var mask0 = -1
        var key: String? = null
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for key throws at once, whereas a null for value is accepted.
                    key = keyAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                }
                1 -> {
                    value_ = valueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 0x2 cleared, which means value appeared, even if it was null. If value
        // is absent, mask0 stays -1 and the defaults constructor supplies its default.
        return if (mask0 == -3) {
            Property(
                key = key ?: throw missingProperty("key", "key", reader),
                value = value_,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Property> = constructorRef ?: Property::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                key ?: throw missingProperty("key", "key", reader),
                value_,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Property?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("value")
        // A null value is handed to the nullable adapter; whether it appears in the output depends
        // on the writer's serializeNulls setting.
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
