/*
 * Converts DLResponse objects to and from JSON with Moshi, in the same way as the request adapter.
 * fromJson matches names by their index in options and hands each value to a per-type adapter
 * built once from the Moshi instance. A bit mask records which of the five optional properties
 * appeared. Both returnCode and time are required, and the mask chooses between the primary
 * constructor and a cached reflective constructor that fills in defaults. toJson writes all seven
 * properties in options order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.ErrorStatus
import app.transit.TransitLineType
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

/**
 * JSON adapter for [DLResponse].
 */
class DLResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DLResponse>() {
    /**
     * Positions here are selectName results, mask bit numbers and constructor parameter positions
     * alike. Bits 0 and 1 belong to the required returnCode and time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "returnCode",
        "time",
        "errorText",
        "errorDevInfo",
        "departures",
        "filter",
        "serviceTypes",
    )

    private val returnCodeAdapter: JsonAdapter<ErrorStatus> =
        moshi.adapter(ErrorStatus::class.java, emptySet(), "returnCode")

    private val timeAdapter: JsonAdapter<GTITime> =
        moshi.adapter(GTITime::class.java, emptySet(), "time")

    /**
     * Also used for errorDevInfo, which has the same String? type.
     */
    private val errorTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorText")

    private val departuresAdapter: JsonAdapter<List<Departure>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Departure::class.java), emptySet(), "departures")

    private val filterAdapter: JsonAdapter<List<DLFilterEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DLFilterEntry::class.java), emptySet(), "filter")

    private val serviceTypesAdapter: JsonAdapter<List<TransitLineType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransitLineType::class.java), emptySet(), "serviceTypes")

    @Volatile
    private var constructorRef: Constructor<DLResponse>? = null

    override fun fromJson(reader: JsonReader): DLResponse? {
        reader.beginObject()
        var returnCode: ErrorStatus? = null
        var time: GTITime? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var departures: List<Departure>? = null
        var filter: List<DLFilterEntry>? = null
        var serviceTypes: List<TransitLineType>? = null
        // Starts with all bits set; bits 2 through 6 are cleared as the optional properties are
        // read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null for returnCode or time throws unexpectedNull. These branches
                // leave the mask alone because neither property has a default.
                0 -> returnCode = returnCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnCode", "returnCode", reader)
                1 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                2 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    departures = departuresAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    filter = filterAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    serviceTypes = serviceTypesAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // All optional properties present: primary constructor; otherwise the synthetic one applies defaults.
        return if (mask == -125) {
            // -125 is -1 with bits 2 to 6 cleared (4 + 8 + 16 + 32 + 64 = 124). This branch
            // therefore runs only when all five optional names appeared, even with null values.
            DLResponse(
                returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                errorText = errorText,
                errorDevInfo = errorDevInfo,
                departures = departures,
                filter = filter,
                serviceTypes = serviceTypes,
            )
        } else {
            // The constructor taking the seven values, the int mask and a marker is looked up once
            // and kept in constructorRef for later calls.
            val constructor = constructorRef
                ?: DLResponse::class.java.getDeclaredConstructor(
                    ErrorStatus::class.java,
                    GTITime::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // returnCode is checked before time, so a body missing both reports returnCode. Set
            // mask bits select defaults, and all optional defaults here are null; a body without
            // departures, for example, yields departures = null.
            constructor.newInstance(
                returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                errorText,
                errorDevInfo,
                departures,
                filter,
                serviceTypes,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DLResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value.returnCode)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value.errorDevInfo)
        writer.name("departures")
        departuresAdapter.toJson(writer, value.departures)
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)
        writer.name("serviceTypes")
        serviceTypesAdapter.toJson(writer, value.serviceTypes)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the length of "GeneratedJsonAdapter(DLResponse)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DLResponse").append(')')
    }
}
