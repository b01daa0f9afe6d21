/*
 * Reads and writes InitRequest JSON with Moshi. All four fields are optional, so fromJson only
 * records in a bit mask which keys appeared. When all four are present it calls the constructor
 * directly. Otherwise it calls a cached default-arguments constructor, found by reflection, so
 * that absent fields get the defaults declared in InitRequest. toJson writes every field.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.transit.StationFilterMode
import java.lang.reflect.Constructor

/** JsonAdapter for the [InitRequest] data class. */
@Suppress("NAME_SHADOWING", "RedundantNullableReturnType")
internal class InitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InitRequest>() {

    /**
     * selectName returns an index into this list, so the order here must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("language", "version", "filterType", "properties")

    private val languageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "language")

    private val versionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    private val filterTypeAdapter: JsonAdapter<StationFilterMode?> =
        moshi.adapter(StationFilterMode::class.java, emptySet(), "filterType")

    private val propertiesAdapter: JsonAdapter<List<Property>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Property::class.java),
            emptySet(), "properties")

    @Volatile
    private var constructorRef: Constructor<InitRequest>? = null

    override fun fromJson(reader: JsonReader): InitRequest? {
        reader.beginObject()
        var language: String? = null
        var version: Int? = null
        var filterType: StationFilterMode? = null
        var properties: List<Property>? = null
        // Bits 0 to 3 stand for language, version, filterType and properties. Reading a key clears
        // its bit even when the value is JSON null, so an explicit null for language yields null
        // instead of the default de.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { language = languageAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { version = versionAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { filterType = filterTypeAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { properties = propertiesAdapter.fromJson(reader); mask = mask and -9 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was present. For example, an
        // object with only language leaves the mask at -2, so the reflective constructor fills in
        // version 1, filterType NO_FILTER and null properties from their defaults.
        return if (mask == -16) {
            InitRequest(language, version, filterType, properties)
        } else {
            // The constructor is cached in the volatile constructorRef after the first lookup;
            // concurrent first calls may each resolve it and get the same constructor.
            val constructorRef = this.constructorRef ?: InitRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, StationFilterMode::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits in mask select which arguments the constructor replaces with their
            // defaults; the trailing null fills the marker parameter.
            constructorRef.newInstance(language, version, filterType, properties, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InitRequest?) {
        // A null value is refused here; callers that need nulls wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every key is written, so a null field appears as a JSON null only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value_.filterType)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InitRequest)"

}
