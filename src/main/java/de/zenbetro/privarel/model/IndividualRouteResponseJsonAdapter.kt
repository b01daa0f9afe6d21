/*
 * Reads and writes IndividualRouteResponse as a JSON object with Moshi. fromJson walks the
 * object's keys through the options table and parses each value with a delegate adapter for its
 * type. It also keeps a bit mask of which defaulted fields appeared. If every defaulted field was
 * read, it calls the plain constructor; otherwise it calls a default-arguments constructor found
 * by reflection and cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.transit.ResponseCode
import java.lang.reflect.Constructor

/** JsonAdapter for the [IndividualRouteResponse] class. */
@Suppress("NAME_SHADOWING", "RedundantNullableReturnType")
internal class IndividualRouteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<IndividualRouteResponse>() {

    /**
     * selectName returns the index of a matched name in this list, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "routes",
        "errorText", "errorDevInfo")

    private val returnCodeAdapter: JsonAdapter<ResponseCode> =
        moshi.adapter(ResponseCode::class.java, emptySet(), "returnCode")

    private val routesAdapter: JsonAdapter<List<IndividualRoute>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IndividualRoute::class.java),
        emptySet(), "routes")

    /**
     * This adapter parses both errorText and errorDevInfo, since both are nullable strings.
     */
    private val errorTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorText")

    @Volatile
    private var constructorRef: Constructor<IndividualRouteResponse>? = null

    override fun fromJson(reader: JsonReader): IndividualRouteResponse? {
        reader.beginObject()
        var returnCode: ResponseCode? = null
        var routes: List<IndividualRoute>? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        // Every bit starts set. Reading errorText clears bit 2 and reading errorDevInfo clears bit
        // 3, even when the JSON value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here, while a key that is absent fails
                // after the loop with missingProperty.
                0 ->
                    returnCode = returnCodeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("returnCode", "returnCode", reader)
                1 ->
                    routes = routesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routes", "routes", reader)
                2 -> { errorText = errorTextAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { errorDevInfo = errorTextAdapter.fromJson(reader); mask = mask and -9 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, so both optional keys were read. For example, if
        // only errorText is present the mask is -5, the else branch runs, and the still-set bit 3
        // makes errorDevInfo take its default null.
        return if (mask == -13) {
            IndividualRouteResponse(returnCode ?: throw Util.missingProperty("returnCode",
                "returnCode", reader), routes ?: throw Util.missingProperty("routes", "routes",
                reader), errorText, errorDevInfo)
        } else {
            // The constructor is looked up by reflection once and kept in the volatile field;
            // concurrent first calls may each look it up and store it, which gives later calls the
            // same constructor.
            val constructorRef = this.constructorRef ?:
            IndividualRouteResponse::class.java.getDeclaredConstructor(ResponseCode::class.java,
                List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask tell the constructor which parameters take their declared defaults;
            // the trailing null fills the marker parameter.
            constructorRef.newInstance(returnCode ?: throw Util.missingProperty("returnCode",
                "returnCode", reader), routes ?: throw Util.missingProperty("routes", "routes",
                reader), errorText, errorDevInfo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IndividualRouteResponse?) {
        // A null top-level value is refused; callers that need to write nulls wrap this adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All four keys are written in this order; whether null optional values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("routes")
        routesAdapter.toJson(writer, value_.routes)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IndividualRouteResponse)"

}
