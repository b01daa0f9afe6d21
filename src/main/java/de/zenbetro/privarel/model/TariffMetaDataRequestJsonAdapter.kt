/*
 * Converts TariffMetaDataRequest to and from a JSON object with keys language, version and
 * filterType. Every property has a default, so fromJson records in mask0 which keys appeared and
 * calls the primary constructor only when all three did. Otherwise it invokes Kotlin's
 * default-arguments constructor through cached reflection, so absent keys get "de", 1 and
 * NO_FILTER.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.TripFilterMode

class TariffMetaDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TariffMetaDataRequest>() {
    /**
     * Option indices 0, 1 and 2 map to bits 0, 1 and 2 of mask0, which are cleared by -2, -3 and
     * -5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("language", "version", "filterType"))
    private val languageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "language")
    private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")
    private val filterTypeAdapter: JsonAdapter<TripFilterMode?> = moshi.adapter(TripFilterMode::class.java, emptySet(), "filterType")
    @Volatile private var constructorRef: Constructor<TariffMetaDataRequest>? = null

    override fun fromJson(reader: JsonReader): TariffMetaDataRequest {
        reader.beginObject()
        var language: String? = null
        var version: Int? = null
        var filterType: TripFilterMode? = null
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    language = this.languageAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so "language": null yields null
                    // rather than "de".
                    mask0 = mask0 and -2
                }
                1 -> {
                    version = this.versionAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    filterType = this.filterTypeAdapter.fromJson(reader)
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
        if (mask0 == -8) {
            return TariffMetaDataRequest(language, version, filterType)
        }
        var constructor: Constructor<TariffMetaDataRequest>? = this.constructorRef
        if (constructor == null) {
            constructor = TariffMetaDataRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, TripFilterMode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Arguments follow the looked-up signature: three properties, mask0 boxed for the int
        // parameter, and null for the marker.
        return constructor!!.newInstance(*arrayOf<Any?>(language, version, filterType, Integer.valueOf(mask0), null))
    }

    /**
     * Keys are written in the same fixed order whatever keys were present when the value was read.
     */
    override fun toJson(writer: JsonWriter, value: TariffMetaDataRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("language")
        this.languageAdapter.toJson(writer, value.language)
        writer.name("version")
        this.versionAdapter.toJson(writer, value.version)
        writer.name("filterType")
        this.filterTypeAdapter.toJson(writer, value.filterType)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(TariffMetaDataRequest)") }
}
