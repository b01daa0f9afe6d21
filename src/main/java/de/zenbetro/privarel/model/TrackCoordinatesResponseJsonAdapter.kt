/*
 * Converts TrackCoordinatesResponse to and from a JSON object with Moshi. returnCode, trackIDs and
 * tracks are required: a JSON null fails as soon as it is read, and absence fails when the object
 * is built. The two optional error strings are tracked in a bitmask. If both appeared, the
 * constructor is called directly; otherwise the Kotlin defaults constructor is found by
 * reflection, cached and given the mask, so absent ones default to null. toJson writes all five
 * keys.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.CommStatus
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TrackCoordinatesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrackCoordinatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "trackIDs", "tracks", "errorText", "errorDevInfo")
    private val returnCodeAdapter: JsonAdapter<CommStatus> = moshi.adapter(CommStatus::class.java, emptySet(), "returnCode")
    private val trackIDsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "trackIDs")
    private val tracksAdapter: JsonAdapter<List<VehicleMapPath>> = moshi.adapter(Types.newParameterizedType(List::class.java, VehicleMapPath::class.java), emptySet(), "tracks")
    /**
     * Used for both errorText and errorDevInfo, since both are nullable strings.
     */
    private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorText")

    @Volatile
    private var cachedConstructor: Constructor<TrackCoordinatesResponse>? = null

    override fun fromJson(reader: JsonReader): TrackCoordinatesResponse {
        // One bit per defaulted parameter, cleared once its value has been read
        var mask = -1
        var returnCode: CommStatus? = null
        var trackIDs: List<String>? = null
        var tracks: List<VehicleMapPath>? = null
        var errorText: String? = null
        var errorDevInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> returnCode = returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnCode", "returnCode", reader)
                1 -> trackIDs = trackIDsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackIDs", "trackIDs", reader)
                2 -> tracks = tracksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracks", "tracks", reader)
                // Bits 8 and 16 match parameter positions 3 and 4; the required properties at
                // positions 0 to 2 never clear their bits.
                3 -> { errorText = errorTextAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { errorDevInfo = errorTextAdapter.fromJson(reader); mask = mask and 16.inv() }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing the 8 and 16 bits from -1 gives -25. A reply with errorText but no errorDevInfo
        // leaves the mask at -9 and takes the reflective path, where errorDevInfo becomes null.
        if (mask == -25) {
            return TrackCoordinatesResponse(
                    returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                    trackIDs = trackIDs ?: throw Util.missingProperty("trackIDs", "trackIDs", reader),
                    tracks = tracks ?: throw Util.missingProperty("tracks", "tracks", reader),
                    errorText = errorText,
                    errorDevInfo = errorDevInfo
            )
        }

        // Looked up once and stored. The parameter list must match the synthetic constructor: five
        // properties, then the int mask and the marker.
        val localConstructor = cachedConstructor ?: run {
            cachedConstructor = TrackCoordinatesResponse::class.java.getDeclaredConstructor(
                    CommStatus::class.java, List::class.java, List::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor!!
        }

        // Required properties are checked on this path too, since a missing optional key does not
        // imply the required ones were present.
        return localConstructor.newInstance(
                returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                trackIDs ?: throw Util.missingProperty("trackIDs", "trackIDs", reader),
                tracks ?: throw Util.missingProperty("tracks", "tracks", reader),
                errorText, errorDevInfo, mask, null
        )
    }

    /**
     * Writes all keys in declaration order. A null response throws, so nullable callers need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TrackCoordinatesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value.returnCode)
        writer.name("trackIDs")
        trackIDsAdapter.toJson(writer, value.trackIDs)
        writer.name("tracks")
        tracksAdapter.toJson(writer, value.tracks)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value.errorDevInfo)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TrackCoordinatesResponse)"
}
