/*
 * Converts TrackCoordinatesRequest to and from a JSON object with Moshi, delegating each property
 * to an adapter built once from the Moshi instance. fromJson records in a bitmask which optional
 * keys appeared. If all four did, it calls the constructor directly; otherwise it passes the mask
 * to the Kotlin defaults constructor, found by reflection and cached, so absent keys take the data
 * class defaults. stopPointKeys is required and fails on null or absence, and toJson writes all
 * five keys.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.TrackCoordinatesRequestCoordinateType
import app.transit.StationFilterMode
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TrackCoordinatesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TrackCoordinatesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stopPointKeys", "language", "version", "filterType", "coordinateType")

    private val stopPointKeysAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "stopPointKeys")
    private val languageAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "language")
    /**
     * javaObjectType asks for the boxed Integer type so the adapter can carry null.
     */
    private val versionAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")
    private val filterTypeAdapter = moshi.adapter<StationFilterMode?>(StationFilterMode::class.java, emptySet(), "filterType")
    private val coordinateTypeAdapter = moshi.adapter<TrackCoordinatesRequestCoordinateType?>(TrackCoordinatesRequestCoordinateType::class.java, emptySet(), "coordinateType")

    @Volatile
    private var cachedConstructor: Constructor<TrackCoordinatesRequest>? = null

    override fun fromJson(reader: JsonReader): TrackCoordinatesRequest {
        reader.beginObject()
        // One bit per defaulted parameter, cleared once its value has been read
        var mask = -1
        var stopPointKeys: List<String>? = null
        var language: String? = null
        var version: Int? = null
        var filterType: StationFilterMode? = null
        var coordinateType: TrackCoordinatesRequestCoordinateType? = null

        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // stopPointKeys has no default, so it gets no mask bit. An explicit JSON null
                // fails here, while absence fails when the object is built.
                0 -> stopPointKeys = stopPointKeysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopPointKeys", "stopPointKeys", reader)
                1 -> { language = languageAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { version = versionAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { filterType = filterTypeAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { coordinateType = coordinateTypeAdapter.fromJson(reader); mask = mask and 16.inv() }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing the 2, 4, 8 and 16 bits from -1 gives -31. If, say, only language and version
        // came in, the mask is -7 and the reflective path defaults filterType and coordinateType.
        if (mask == -31) {
            return TrackCoordinatesRequest(stopPointKeys ?: throw Util.missingProperty("stopPointKeys", "stopPointKeys", reader), language, version, filterType, coordinateType)
        }

        // Parameter types must match the synthetic constructor exactly: the five properties, then
        // the int mask and the marker. Changing the data class parameters means changing this
        // list.
        val ctor = cachedConstructor ?: TrackCoordinatesRequest::class.java.getDeclaredConstructor(
            List::class.java, String::class.java, Int::class.javaObjectType,
            StationFilterMode::class.java, TrackCoordinatesRequestCoordinateType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }

        return ctor.newInstance(
            stopPointKeys ?: throw Util.missingProperty("stopPointKeys", "stopPointKeys", reader),
            language, version, filterType, coordinateType, mask, null
        )
    }

    /**
     * Writes every key, passing null values on to their adapters. A null request throws, so
     * nullable callers need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TrackCoordinatesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("stopPointKeys")
            stopPointKeysAdapter.toJson(writer, value.stopPointKeys)
            name("language")
            languageAdapter.toJson(writer, value.language)
            name("version")
            versionAdapter.toJson(writer, value.version)
            name("filterType")
            filterTypeAdapter.toJson(writer, value.filterType)
            name("coordinateType")
            coordinateTypeAdapter.toJson(writer, value.coordinateType)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(TrackCoordinatesRequest)"
}
