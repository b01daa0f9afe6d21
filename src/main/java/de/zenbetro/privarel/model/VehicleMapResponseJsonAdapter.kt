/*
 * Converts VehicleMapResponse to and from JSON with the members returnCode, journeys, errorText
 * and errorDevInfo. fromJson requires the first two, rejecting an explicit null with
 * unexpectedNull and an absent member with missingProperty. It tracks the two optional strings in
 * a bitmask. When both optional members were present it calls the constructor directly; otherwise
 * it goes through a cached, reflectively found constructor that substitutes the declared null
 * defaults for absent ones.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.ProcessingStatus
import com.squareup.moshi.Types

class VehicleMapResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleMapResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "returnCode",
            "journeys",
            "errorText",
            "errorDevInfo",
        )

    private val returnCodeAdapter: JsonAdapter<ProcessingStatus> =
        moshi.adapter<ProcessingStatus>(ProcessingStatus::class.java, emptySet(), "returnCode")

    private val journeysAdapter: JsonAdapter<List<Journey>> =
        moshi.adapter<List<Journey>>(
            Types.newParameterizedType(List::class.java, Journey::class.java),
            emptySet(),
            "journeys",
        )

    /**
     * Also used for errorDevInfo, since both are nullable strings.
     */
    private val errorTextAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "errorText")

    /**
     * Looked up only when an optional member is missing, then reused; concurrent first lookups may
     * store the constructor more than once.
     */
    @Volatile
    private var cachedConstructor: Constructor<VehicleMapResponse>? = null

    override fun fromJson(reader: JsonReader): VehicleMapResponse? {
        reader.beginObject()
        var returnCode: ProcessingStatus? = null
        var journeys: List<Journey>? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        // Bits 2 and 3 track errorText and errorDevInfo by their options index. Bits 0 and 1 stay
        // set because the required members are checked directly.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    returnCode =
                        returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "returnCode",
                            "returnCode",
                            reader,
                        )
                }

                1 -> {
                    journeys =
                        journeysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "journeys",
                            "journeys",
                            reader,
                        )
                }

                2 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 has exactly bits 2 and 3 cleared. Example: a response with returnCode and
        // journeys but no errorDevInfo gives 0xFFFFFFFB, so the reflective path runs with bit 3
        // set and errorDevInfo takes its default of null.
        if (mask == 0xFFFFFFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader)
            journeys ?: throw Util.missingProperty("journeys", "journeys", reader)
            return VehicleMapResponse(returnCode, journeys, errorText, errorDevInfo)
        }
        val localConstructor = this.cachedConstructor
        val constructor: Constructor<VehicleMapResponse>
        if (localConstructor == null) {
            // Constructor not cached yet, get it reflectively
            constructor =
                VehicleMapResponse::class.java.getDeclaredConstructor(
                    ProcessingStatus::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    cachedConstructor = it
                }
        } else {
            // Constructor was already cached, use it!
            constructor = localConstructor
        }
        // The array holds four member values, the mask, and a null for the
        // DefaultConstructorMarker parameter.
        val args = arrayOfNulls<Any?>(6)
        args[0] = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader)
        args[1] = journeys ?: throw Util.missingProperty("journeys", "journeys", reader)
        args[2] = errorText
        args[3] = errorDevInfo
        args[4] = mask
        args[5] = null
        return constructor.newInstance(*args)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VehicleMapResponse?,
    ) {
        // Null responses are rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Members are written in options order, and errorText and errorDevInfo both go through the
        // shared string adapter.
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("journeys")
        journeysAdapter.toJson(writer, value_.journeys)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleMapResponse)"
}
