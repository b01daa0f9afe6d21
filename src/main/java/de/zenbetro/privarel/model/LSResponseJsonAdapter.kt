/*
 * Converts LSResponse to and from JSON with Moshi. fromJson reads the five known keys into locals
 * and records in a bit mask which optional keys were present. If all four optional keys were
 * present, it calls the plain constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, passing the mask so that absent fields take their declared
 * defaults. returnCode is required and may not be null, and the three text fields share one String
 * adapter. toJson always writes all five keys in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.RequestStatus
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Types
internal class LSResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LSResponse>() {
    @Volatile
    private var cachedConstructor: Constructor<LSResponse>? = null
    /**
     * selectName returns the index in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("returnCode", "errorText", "errorDevInfo", "dataReleaseID", "stations")

    private val returnCodeAdapter: JsonAdapter<RequestStatus> =
        moshi.adapter(
            RequestStatus::class.java,
            emptySet<Annotation>(),
            "returnCode",
        )

    /**
     * Used for errorText, errorDevInfo and dataReleaseID alike, since all three are plain strings.
     */
    private val errorTextAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "errorText",
        )

    /**
     * The parameterized type lets Moshi resolve the element adapter for StationListEntry.
     */
    private val stationsAdapter: JsonAdapter<List<StationListEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StationListEntry::class.java,
            ),
            emptySet<Annotation>(),
            "stations",
        )

    override fun fromJson(reader: JsonReader): LSResponse {
        var returnCode2: RequestStatus? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var dataReleaseID: String? = null
        var stations: List<StationListEntry>? = null
        // All bits start set, meaning "use default". Reading optional key n clears bit n. Bit 0
        // (returnCode) is never cleared because that field has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for returnCode is rejected here, while a missing key is
                // rejected after the loop.
                0 ->
                    returnCode2 = returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "returnCode",
                        "returnCode",
                        reader,
                    )

                1 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    // Clearing the bit even when the value read is null keeps an explicit null
                    // instead of the default.
                    mask0 = mask0 and 0x0000_0002.inv()
                }

                2 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }

                3 -> {
                    dataReleaseID = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }

                4 -> {
                    stations = stationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_ffe1 is -1 with bits 1 to 4 cleared, which happens only when all four optional
        // keys appeared. For example, without "stations" the mask is 0xffff_fff1, so the
        // reflective path is taken.
        if (mask0 == 0xffff_ffe1.toInt()) {
            if (returnCode2 == null)
                throw Util.missingProperty("returnCode", "returnCode", reader)
            return LSResponse(returnCode2, errorText, errorDevInfo, dataReleaseID, stations)
        } else {
            // The synthetic constructor takes the five fields, then the mask, then a
            // DefaultConstructorMarker placeholder.
            @Suppress("UNCHECKED_CAST")
            val constructor =
                this.cachedConstructor
                    ?: (LSResponse::class.java.getDeclaredConstructor(
                        RequestStatus::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { cachedConstructor = it })
            // Where a mask bit is still set, the constructor ignores the passed value and applies
            // that parameter's default; the marker argument is always null.
            return constructor.newInstance(
                returnCode2 ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                errorText,
                errorDevInfo,
                dataReleaseID,
                stations,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LSResponse?,
    ) {
        // The adapter itself does not accept null; callers must wrap it with nullSafe() to write a
        // null object.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // field 0
        writer.name("returnCode")
        // Null optional values are passed on to the shared adapters, which decide how a null is
        // written.
        returnCodeAdapter.toJson(writer, value_.returnCode)
        // field 1
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        // field 2
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        // field 3
        writer.name("dataReleaseID")
        errorTextAdapter.toJson(writer, value_.dataReleaseID)
        // field 4
        writer.name("stations")
        stationsAdapter.toJson(writer, value_.stations)
        writer.endObject()
    }

    /**
     * The label identifies this adapter in Moshi error messages and debugging output.
     */
    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("LSResponse").append(')') }
}
