/*
 * Reads and writes the station information response as a JSON object with five keys, using one
 * Moshi adapter per property type and reusing the String adapter for both error fields. fromJson
 * collects values in locals while a bitmask records which optional keys appeared. It then builds
 * the object either through the primary constructor or through the Kotlin defaults constructor,
 * which is fetched by reflection and cached. returnCode is required: a JSON null or a missing key
 * aborts parsing with an exception.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.ResponseCode
import java.lang.reflect.Constructor

class StationInformationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StationInformationResponse>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson, so it must stay aligned
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "errorText", "errorDevInfo", "partialStations", "lastUpdate")
    private val returnCodeAdapter: JsonAdapter<ResponseCode?> = moshi.adapter(ResponseCode::class.java, emptySet(), "returnCode")
    private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorText")
    private val partialStationsAdapter: JsonAdapter<List<PartialStation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PartialStation::class.java), emptySet(), "partialStations")
    private val lastUpdateAdapter: JsonAdapter<GTITime?> = moshi.adapter(GTITime::class.java, emptySet(), "lastUpdate")

    /**
     * Volatile so that a constructor found by one thread is seen by others; racing threads may
     * each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<StationInformationResponse>? = null

    /**
     * Capacity 48 is the exact length: 21 characters of prefix, 26 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("StationInformationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StationInformationResponse {
        reader.beginObject()
        var returnCode: ResponseCode? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var partialStations: List<PartialStation>? = null
        var lastUpdate: GTITime? = null
        // Bit n stands for constructor parameter n and stays set while that parameter should take
        // its default; bit 0, for returnCode, is never cleared.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    returnCode = returnCodeAdapter.fromJson(reader)
                    if (returnCode == null) {
                        throw Util.unexpectedNull("returnCode", "returnCode", reader)
                    }
                }
                1 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    partialStations = partialStationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    lastUpdate = lastUpdateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // With bits 1 to 4 all cleared, -1 minus 0x1E gives -31 and the primary constructor is
        // used; if only errorText was read, mask0 is -3, so the other three optional parameters
        // get their defaults.
        return when (mask0) {
            // every optional property was read, so no defaults are needed
            -31 -> StationInformationResponse(returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader), errorText, errorDevInfo, partialStations, lastUpdate)
            else -> {
                val localConstructor: Constructor<StationInformationResponse> = constructorRef ?: StationInformationResponse::class.java.getDeclaredConstructor(ResponseCode::class.java, String::class.java, String::class.java, List::class.java, GTITime::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
                // The mask and a null marker fill the two trailing parameters of the synthetic
                // defaults constructor.
                localConstructor.newInstance(returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader), errorText, errorDevInfo, partialStations, lastUpdate, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: StationInformationResponse?) {
        val value_: StationInformationResponse = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.name("partialStations")
        partialStationsAdapter.toJson(writer, value_.partialStations)
        writer.name("lastUpdate")
        lastUpdateAdapter.toJson(writer, value_.lastUpdate)
        writer.endObject()
    }
}
