/*
 * Reads and writes TariffLevel as a JSON object with keys label, requiredRegionType and id, each
 * handled by a Moshi adapter created once per adapter instance. fromJson collects values in locals
 * while scanning keys in any order. It then calls the primary constructor when id was present, or
 * Kotlin's default-arguments constructor, found by reflection and cached, when it was absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class TariffLevelJsonAdapter(moshi: Moshi) : JsonAdapter<TariffLevel>() {
    /**
     * selectName returns the index in this list, so the branches 0, 1 and 2 below and the bit
     * numbers in mask0 follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("label", "requiredRegionType", "id"))
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val requiredRegionTypeAdapter: JsonAdapter<RequiredRegionType> = moshi.adapter(RequiredRegionType::class.java, emptySet(), "requiredRegionType")
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    @Volatile private var constructorRef: Constructor<TariffLevel>? = null

    override fun fromJson(reader: JsonReader): TariffLevel {
        reader.beginObject()
        var label: String? = null
        var requiredRegionType: RequiredRegionType? = null
        var id: Int? = null
        // Only bit 2 (id) is ever cleared; label and requiredRegionType are required, so their
        // bits stay set.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = this.labelAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull; a missing key fails
                    // after the loop with missingProperty.
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    requiredRegionType = this.requiredRegionTypeAdapter.fromJson(reader)
                    if (requiredRegionType == null) throw Util.unexpectedNull("requiredRegionType", "requiredRegionType", reader)
                }
                2 -> {
                    id = this.idAdapter.fromJson(reader)
                    // The bit is cleared even when id is JSON null, so that null reaches
                    // TariffLevel instead of its default.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit in mask0 marks an optional property that was present; otherwise its default is used
        if (mask0 == -5) {
            if (label == null) throw Util.missingProperty("label", "label", reader)
            if (requiredRegionType == null) throw Util.missingProperty("requiredRegionType", "requiredRegionType", reader)
            return TariffLevel(label, requiredRegionType, id)
        }
        var constructor: Constructor<TariffLevel>? = this.constructorRef
        if (constructor == null) {
            // The extra int mask and DEFAULT_CONSTRUCTOR_MARKER parameters select the synthetic
            // constructor Kotlin generates for default arguments.
            constructor = TariffLevel::class.java.getDeclaredConstructor(String::class.java, RequiredRegionType::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor!!.newInstance(*arrayOf<Any?>(
            if (label == null) throw Util.missingProperty("label", "label", reader) else label,
            if (requiredRegionType == null) throw Util.missingProperty("requiredRegionType", "requiredRegionType", reader) else requiredRegionType,
            id,
            Integer.valueOf(mask0),
            null
        ))
    }

    override fun toJson(writer: JsonWriter, value: TariffLevel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        this.labelAdapter.toJson(writer, value.label)
        writer.name("requiredRegionType")
        this.requiredRegionTypeAdapter.toJson(writer, value.requiredRegionType)
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(TariffLevel)") }
}
