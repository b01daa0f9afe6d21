/*
 * Reads and writes LLResponse as JSON. fromJson gathers members into locals, records the four
 * optional ones in a bitmask and requires returnCode to be present and non-null. It then uses the
 * plain constructor when all optional members appeared, or the reflected defaults constructor
 * cached in constructorRef when some are missing. toJson writes the five members in a fixed order.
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

public class LLResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LLResponse>() {
    /**
     * The position of each name here is the index matched in fromJson, so this order and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "errorText",
            "errorDevInfo", "dataReleaseID", "lines")

    private val returnCodeAdapter: JsonAdapter<CommStatus> =
        moshi.adapter(CommStatus::class.java, emptySet(), "returnCode")

    /**
     * Serves errorText, errorDevInfo and dataReleaseID alike, because all three are nullable
     * strings.
     */
    private val errorTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorText")

    private val linesAdapter: JsonAdapter<List<LineListEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LineListEntry::class.java), emptySet(),
            "lines")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(LLResponse)")
    }

    /**
     * Looked up once on the first input that lacks an optional member, then reused across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LLResponse>? = null

    public override fun fromJson(reader: JsonReader): LLResponse {
        var returnCode: CommStatus? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var dataReleaseID: String? = null
        var lines: List<LineListEntry>? = null
        // Each optional property read from JSON clears its bit; set bits select the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // returnCode never touches mask0 because it has no default; an explicit null
                // throws JsonDataException here, while an absent member throws later through
                // missingProperty.
                0 -> {
                    returnCode = returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnCode",
                            "returnCode", reader)
                }
                1 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    dataReleaseID = errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lines = linesAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1 to 4 cleared; bit 0 belongs to returnCode and is never cleared.
        // Example: JSON holding only returnCode and errorText gives -1 and 2.inv() = -3, so the
        // else branch fills errorDevInfo, dataReleaseID and lines from their defaults.
        return if (mask0 == -31) {
            LLResponse(
                returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                errorText = errorText,
                errorDevInfo = errorDevInfo,
                dataReleaseID = dataReleaseID,
                lines = lines,
            )
        } else {
            // The parameter types are the five properties followed by an Int mask and the marker
            // type, so any change to LLResponse's constructor must be mirrored here.
            val localConstructor: Constructor<LLResponse> = this.constructorRef ?:
                        LLResponse::class.java.getDeclaredConstructor(*arrayOf(CommStatus::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                        this.constructorRef = it }
			// The check for a missing returnCode appears in both branches, because either branch
			// can be reached without that member.
			localConstructor.newInstance(returnCode ?: throw Util.missingProperty("returnCode", "returnCode",
                reader), errorText, errorDevInfo, dataReleaseID, lines, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LLResponse?) {
        // Writing a null value throws; wrap the adapter with nullSafe() to handle nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("errorText")
        // A null errorText still goes through the adapter; the writer's serializeNulls setting
        // decides whether the name appears.
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.name("dataReleaseID")
        errorTextAdapter.toJson(writer, value_.dataReleaseID)
        writer.name("lines")
        linesAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }
}
