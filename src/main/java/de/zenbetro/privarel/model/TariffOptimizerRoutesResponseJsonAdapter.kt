/*
 * Converts TariffOptimizerRoutesResponse to and from a six-key JSON object through Moshi adapters
 * that are fetched once per property type. toJson writes every key in a fixed order. fromJson
 * reads keys in any order, rejects null or absent values for the four required properties, and
 * records in a bit mask which optional strings appeared. When both optional strings are present it
 * calls the primary constructor; otherwise it uses a constructor that applies declared defaults,
 * found by reflection and cached in constructorRef.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.CommStatus
import java.lang.reflect.Constructor

public class TariffOptimizerRoutesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TariffOptimizerRoutesResponse>() {
    /**
     * Rejects a null value. startAdapter also writes dest, and errorTextAdapter also writes
     * errorDevInfo, because each pair shares a type.
     */
    public override fun toJson(writer: JsonWriter, value_: TariffOptimizerRoutesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("dest")
        startAdapter.toJson(writer, value_.dest)
        writer.name("routes")
        routesAdapter.toJson(writer, value_.routes)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the result: the 20-character prefix, two parentheses and the
     * 29-character class name.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter")
        append('(')
        append("TariffOptimizerRoutesResponse")
        append(')')
    }

    /**
     * selectName returns a key's position in this list, so the indexes 0 to 5 matched in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "start",
        "dest", "routes", "errorText", "errorDevInfo")

    private val returnCodeAdapter: JsonAdapter<CommStatus> = moshi.adapter(CommStatus::class.java,
            emptySet(), "returnCode")

    private val startAdapter: JsonAdapter<SDName> = moshi.adapter(SDName::class.java, emptySet(),
            "start")

    private val routesAdapter: JsonAdapter<List<TariffOptimizerRoute>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TariffOptimizerRoute::class.java), emptySet(),
            "routes")

    private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "errorText")

    /**
     * Filled on the first read that needs defaults; volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TariffOptimizerRoutesResponse>? = null

    public override fun fromJson(reader: JsonReader): TariffOptimizerRoutesResponse {
        var returnCode: CommStatus? = null
        var start: SDName? = null
        var dest: SDName? = null
        var routes: List<TariffOptimizerRoute>? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property fails here, while an absent key fails
                    // only after the object ends, through missingProperty.
                    returnCode = returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnCode",
                            "returnCode", reader)
                }
                1 -> {
                    start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
                            reader)
                }
                2 -> {
                    dest = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dest", "dest", reader)
                }
                3 -> {
                    routes = routesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routes", "routes",
                            reader)
                }
                4 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    // Bit 0x10 matches errorText's position 4 among the constructor parameters; a
                    // JSON null still clears it, so that null is passed through as read.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 0x10 and 0x20 cleared is -49, the value tested below.
        val localConstructor: Constructor<TariffOptimizerRoutesResponse>? = constructorRef
        // All optional properties were present, so no defaults are needed.
        return if (mask == -49) {

            // The else branch calls the constructor that takes the six property types plus
            // Integer.TYPE for the mask and the marker class, passing mask and a null marker; each
            // parameter whose bit is still set takes its declared default. Example: if only
            // errorDevInfo is absent, mask is -17 and bit 0x20 stays set.
            TariffOptimizerRoutesResponse(
                returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                dest = dest ?: throw Util.missingProperty("dest", "dest", reader),
                routes = routes ?: throw Util.missingProperty("routes", "routes", reader),
                errorText = errorText,
                errorDevInfo = errorDevInfo
            )
        } else {
            (localConstructor ?: TariffOptimizerRoutesResponse::class.java.getDeclaredConstructor(CommStatus::class.java, SDName::class.java, SDName::class.java, List::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                    start ?: throw Util.missingProperty("start", "start", reader),
                    dest ?: throw Util.missingProperty("dest", "dest", reader),
                    routes ?: throw Util.missingProperty("routes", "routes", reader),
                    errorText, errorDevInfo, mask, null)
        }
    }
}
