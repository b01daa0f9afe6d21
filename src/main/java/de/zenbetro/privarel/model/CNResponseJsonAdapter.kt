/*
 * Converts CNResponse objects to and from JSON with Moshi. fromJson matches each key by its index
 * in the name options and reads its value through a per-type adapter. It also records in a bit
 * mask which optional properties were present. It then builds the result either through the plain
 * constructor or through Kotlin's synthetic default-argument constructor, which is found by
 * reflection and cached in a volatile field. toJson writes the same four properties in a fixed
 * order through the same adapters.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.CommStatus
import com.squareup.moshi.Types
/**
 * generated adapter CNResponse
 * auto generated
 */
internal class CNResponseJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<CNResponse>() {
    /**
     * The order of these names fixes the indices selectName returns, so it must match the when
     * branches in fromJson: 0 is returnCode and 3 is results.
     */
    private val options = run {
        JsonReader.Options.of("returnCode", "errorText", "errorDevInfo","results")
    }

    private val returnCodeAdapter = moshi.adapter<CommStatus>(CommStatus::class.java, emptySet(), "returnCode")
    /**
     * This nullable String adapter reads and writes both errorText and errorDevInfo.
     */
    private val errorTextAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "errorText")
    private val resultsAdapter = moshi.adapter<List<RegionalSDName>>(
        Types.newParameterizedType(List::class.java, RegionalSDName::class.java), emptySet(), "results"
    )

    @Volatile
    private var constructor: Constructor<CNResponse>? = null

    override fun toString() = buildString(32) { append("GeneratedJsonAdapter(CNResponse)") }

    override fun fromJson(reader: JsonReader): CNResponse {
        reader.beginObject()
        // Every bit starts set. Bit n stands for constructor parameter n and is cleared once that
        // property is read. A bit left set tells Kotlin to apply that parameter's default.
        var mask0 = -1

        var returnCode: CommStatus? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var results: List<RegionalSDName>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // returnCode has no mask bit. An explicit JSON null throws unexpectedNull here,
                // and an absent key throws missingProperty when the object is built.
                0 -> returnCode = returnCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnCode", "returnCode", reader)
                1 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    results = resultsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 for names not in options, and skipping both the name
                    // and its whole value makes unknown keys harmless.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Seeing all three optional properties clears bits 2, 4 and 8, and -1 without them is -15.
        // For example, if results is absent, mask0 ends at -7, so the reflective path lets results
        // take its declared default.
        return if (mask0 == -15) {
            CNResponse(
                returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                errorText = errorText,
                errorDevInfo = errorDevInfo,
                results = results,
            )
        } else {
            // The lookup lists the four property types, then the Int mask and the marker type that
            // Kotlin appends to its synthetic default constructor, and null is passed for the
            // marker.
            val localConstructor = constructor
                ?: (CNResponse::class.java.getDeclaredConstructor(
                    CommStatus::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructor = it })

            localConstructor.newInstance(
                returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                errorText,
                errorDevInfo,
                results,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CNResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are written in the same order as the read options, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
