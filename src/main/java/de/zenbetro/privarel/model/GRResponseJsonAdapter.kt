/*
 * Reads and writes GRResponse as a JSON object through Moshi, using child adapters resolved once
 * at construction. fromJson gathers each known key into a local and clears that property's bit in
 * an Int mask. If all six defaulted properties appeared, it calls the primary constructor.
 * Otherwise it calls the reflectively found synthetic defaults constructor, cached in
 * constructorRef, which fills the missing properties with their declared defaults. toJson writes
 * all seven keys in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.transit.CommStatus
import java.lang.reflect.Constructor

class GRResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GRResponse>() {
    /**
     * A name's index in this list is both the selectName result and the mask bit its property
     * clears, in GRResponse's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "returnCode",
        "errorText",
        "errorDevInfo",
        "schedules",
        "realtimeSchedules",
        "realtimeAffected",
        "individualTrack",
    )

    private val returnCodeAdapter: JsonAdapter<CommStatus> = moshi.adapter(
        CommStatus::class.java,
        emptySet(),
        "returnCode",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorText",
    )

    /**
     * One List<Schedule> adapter decodes and encodes both schedules and realtimeSchedules.
     */
    private val schedulesAdapter: JsonAdapter<List<Schedule>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Schedule::class.java,
        ),
        emptySet(),
        "schedules",
    )

    private val realtimeAffectedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "realtimeAffected",
    )

    private val individualTrackAdapter: JsonAdapter<IndividualTrack> = moshi.adapter(
        IndividualTrack::class.java,
        emptySet(),
        "individualTrack",
    )

    @Volatile
    private var constructorRef: Constructor<GRResponse>? = null

    override fun fromJson(reader: JsonReader): GRResponse? {
        var returnCode: CommStatus? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var schedules: List<Schedule>? = null
        var realtimeSchedules: List<Schedule>? = null
        var realtimeAffected: Boolean? = null
        var individualTrack: IndividualTrack? = null
        // All bits start set; bit 0 (returnCode, which has no default) and bits 7 to 31 are never
        // cleared.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null returnCode fails at once, while a missing one is reported
                    // only after the object closes.
                    returnCode = returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "returnCode",
                        "returnCode",
                        reader,
                    )
                }
                1 -> {
                    errorText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    errorDevInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    schedules = schedulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    realtimeSchedules = schedulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    // A present key clears its bit even for JSON null, so "realtimeAffected": null
                    // yields null rather than the false default.
                    realtimeAffected = realtimeAffectedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    individualTrack = individualTrackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF81 is -1 with bits 1 to 6 cleared. For example, a reply with only returnCode and
        // schedules leaves 0xFFFFFFF7, so the reflective branch runs: errorText, errorDevInfo,
        // realtimeSchedules and individualTrack become null, and realtimeAffected becomes false.
        if (mask0 == 0xFFFFFF81.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val finalReturnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader)
            return GRResponse(
                finalReturnCode,
                errorText,
                errorDevInfo,
                schedules,
                realtimeSchedules,
                realtimeAffected,
                individualTrack,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: GRResponse::class.java.getDeclaredConstructor(
                CommStatus::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                IndividualTrack::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The constructor was looked up by the seven property types in order, plus the Int
            // mask and DefaultConstructorMarker; mask0 fills the Int slot and null fills the
            // marker slot.
            return localConstructor.newInstance(
                returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                errorText,
                errorDevInfo,
                schedules,
                realtimeSchedules,
                realtimeAffected,
                individualTrack,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws, so wrap this adapter with nullSafe() to allow null. Every key is then
     * written in options order, each with the adapter that fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, value_: GRResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        stringAdapter.toJson(writer, value_.errorDevInfo)
        writer.name("schedules")
        schedulesAdapter.toJson(writer, value_.schedules)
        writer.name("realtimeSchedules")
        schedulesAdapter.toJson(writer, value_.realtimeSchedules)
        writer.name("realtimeAffected")
        realtimeAffectedAdapter.toJson(writer, value_.realtimeAffected)
        writer.name("individualTrack")
        individualTrackAdapter.toJson(writer, value_.individualTrack)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the literal's length: 21 characters for the prefix, 10 for "GRResponse"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(capacity = 32) {
            append("GeneratedJsonAdapter(GRResponse)")
        }
    }
}
