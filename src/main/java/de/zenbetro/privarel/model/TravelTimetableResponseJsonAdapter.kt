/*
 * Converts a timetable response JSON object to and from TravelTimetableResponse using Moshi. Each
 * field gets a delegate adapter from the Moshi instance passed in. fromJson matches keys through
 * the options table and collects values in locals. A bit mask records which of the three optional
 * fields (errorText, errorDevInfo, attributes) appeared. With all three present it calls the
 * constructor directly; otherwise it uses the defaults constructor, found by reflection and cached
 * in constructorRef, so absent fields take their declared defaults.
 */
package de.zenbetro.privarel.model

import app.transit.RouteResultStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TravelTimetableResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelTimetableResponse>() {
    /**
     * selectName returns an index into this table, so the order of these names must match the
     * numbered branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "returnCode",
        "stations",
        "dateFrom",
        "dateTo",
        "trips",
        "errorText",
        "errorDevInfo",
        "attributes"
    )

    private val returnCodeAdapter: JsonAdapter<RouteResultStatus> = moshi.adapter(
        RouteResultStatus::class.java,
        emptySet(),
        "returnCode"
    )
    private val stationsAdapter: JsonAdapter<List<TravelTimetableStop>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TravelTimetableStop::class.java),
        emptySet(),
        "stations"
    )
    /**
     * Shared by dateFrom and dateTo, which both need the same non-null String conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dateFrom"
    )
    private val tripsAdapter: JsonAdapter<List<TravelTimetableTrip>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TravelTimetableTrip::class.java),
        emptySet(),
        "trips"
    )
    /**
     * Also used for errorDevInfo; the nullable type lets a JSON null be kept for these optional
     * fields instead of rejected.
     */
    private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorText"
    )
    private val attributesAdapter: JsonAdapter<List<Footnote>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Footnote::class.java),
        emptySet(),
        "attributes"
    )

    @Volatile
    private var constructorRef: Constructor<TravelTimetableResponse>? = null

    override fun fromJson(reader: JsonReader): TravelTimetableResponse {
        reader.beginObject()
        var returnCode: RouteResultStatus? = null
        var stations: List<TravelTimetableStop>? = null
        var dateFrom: String? = null
        var dateTo: String? = null
        var trips: List<TravelTimetableTrip>? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var attributes: List<Footnote>? = null
        // Each optional property that was read clears its bit; set bits tell the constructor to use defaults.
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their value so they are ignored
                    // rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields reject a null result at once with unexpectedNull; a repeated key
                // overwrites the earlier value.
                0 -> returnCode = returnCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnCode", "returnCode", reader)
                1 -> stations = stationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stations", "stations", reader)
                2 -> dateFrom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateFrom", "dateFrom", reader)
                3 -> dateTo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateTo", "dateTo", reader)
                4 -> trips = tripsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trips", "trips", reader)
                5 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // rather than the declared default.
                    errorText = errorTextAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    errorDevInfo = errorTextAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()

        // Bits 5, 6 and 7 belong to parameters 5 to 7, and 0xFFFFFF1F is the mask with all three
        // cleared. Example: JSON with only errorText among the optional keys gives 0xFFFFFFDF,
        // which differs, so the reflective branch runs with bits 6 and 7 still set and
        // errorDevInfo and attributes get their defaults.
        return if (mask == 0xFFFFFF1F.toInt()) {
            // Required fields that never appeared throw missingProperty here, after the whole
            // object has been consumed.
            TravelTimetableResponse(
                returnCode = returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                stations = stations ?: throw Util.missingProperty("stations", "stations", reader),
                dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
                dateTo = dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader),
                trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
                errorText = errorText,
                errorDevInfo = errorDevInfo,
                attributes = attributes,
            )
        } else {
            // The signature is the eight property types followed by an Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type, which is the shape of Kotlin's default-arguments
            // constructor; the parameter order must match the data class exactly.
            val localConstructor = constructorRef ?: TravelTimetableResponse::class.java.getDeclaredConstructor(
                RouteResultStatus::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Required values are checked here too, so a missing one throws on this path the same
            // way; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                returnCode ?: throw Util.missingProperty("returnCode", "returnCode", reader),
                stations ?: throw Util.missingProperty("stations", "stations", reader),
                dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
                dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader),
                trips ?: throw Util.missingProperty("trips", "trips", reader),
                errorText,
                errorDevInfo,
                attributes,
                mask,
                null
            )
        }
    }

    /**
     * Each of the eight names is written in a fixed order, the optional ones included even when
     * their value is null.
     */
    override fun toJson(writer: JsonWriter, value_: TravelTimetableResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("stations")
        stationsAdapter.toJson(writer, value_.stations)
        writer.name("dateFrom")
        stringAdapter.toJson(writer, value_.dateFrom)
        writer.name("dateTo")
        stringAdapter.toJson(writer, value_.dateTo)
        writer.name("trips")
        tripsAdapter.toJson(writer, value_.trips)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        errorTextAdapter.toJson(writer, value_.errorDevInfo)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 23 for the type name and 1 for the closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("TravelTimetableResponse")
            append(')')
        }
    }
}
