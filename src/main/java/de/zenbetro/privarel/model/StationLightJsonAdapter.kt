/*
 * Converts a StationLight to and from a JSON object with the keys id and name, skipping any other
 * key on input. id must be present and non-null, otherwise parsing throws. name is optional, and
 * when it is absent the adapter reaches the data class default through a reflected defaults
 * constructor that is looked up once and kept in constructorRef.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationLightJsonAdapter(moshi: Moshi) : JsonAdapter<StationLight>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<StationLight>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StationLight").append(')')
    }

    override fun fromJson(reader: JsonReader): StationLight {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        // Bit 1 tracks name: it is cleared when the key is read, even with a null value, so an
        // explicit null is kept rather than replaced by the default.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // For {"id":"a"} mask0 stays -1, so the defaults constructor runs and name takes its
        // default of null; with both keys present mask0 is -3 and the primary constructor is
        // called directly.
        return when (mask0) {
            // every optional property was read, so no defaults are needed
            -3 -> StationLight(id ?: throw Util.missingProperty("id", "id", reader), name)
            else -> {
                val localConstructor: Constructor<StationLight> = constructorRef ?: StationLight::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
                localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: StationLight?) {
        val value_: StationLight = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
