/*
 * Converts TariffZoneNeighboursResponse to and from a JSON object with Moshi. fromJson fills one
 * local per key and throws if a required key carries null. It also notes in a bit mask which
 * optional error fields were present. It calls the plain constructor when both were present, or
 * else the cached reflective defaulting constructor. Either path rejects a response that lacks
 * returnCode or tariffZones. toJson writes all four fields in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.RoutingStatus
import java.lang.reflect.Constructor

class TariffZoneNeighboursResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffZoneNeighboursResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("returnCode", "tariffZones", "errorText", "errorDevInfo")

    @Suppress("UNCHECKED_CAST")
    private val routingStatusAdapter: JsonAdapter<RoutingStatus> =
            moshi.adapter<RoutingStatus>(RoutingStatus::class.java, emptySet(), "returnCode") as JsonAdapter<RoutingStatus>

    private val listOfTariffZoneAdapter: JsonAdapter<List<TariffZone>> =
            moshi.adapter<List<TariffZone>>(newParameterizedType(List::class.java, TariffZone::class.java),
            emptySet(), "tariffZones")

    /**
     * Shared by errorText and errorDevInfo, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "errorText")

    override fun toString(): String = "GeneratedJsonAdapter(TariffZoneNeighboursResponse)"

    /**
     * Cached on first use of the defaulting path, and volatile so other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TariffZoneNeighboursResponse>? = null

    override fun fromJson(reader: JsonReader): TariffZoneNeighboursResponse {
        var returnCode: RoutingStatus? = null
        var tariffZones: List<TariffZone>? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        // Each bit still set marks a parameter that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields leave the mask alone. Their presence is checked later through
                // the locals that are still null.
                0 -> returnCode = routingStatusAdapter.fromJson(reader)
                        ?: throw unexpectedNull("returnCode", "returnCode", reader)

                1 -> tariffZones = listOfTariffZoneAdapter.fromJson(reader)
                        ?: throw unexpectedNull("tariffZones", "tariffZones", reader)

                2 -> {
                    errorText = nullableStringAdapter.fromJson(reader)
                    // Bits 4 and 8 match the third and fourth constructor parameters, the two that
                    // have defaults.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    errorDevInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 1 and 2 stay set throughout, so seeing both optional keys gives exactly ~12. For
        // example, {"returnCode":...,"tariffZones":[]} leaves -1 and takes the other branch, where
        // both error texts default to null.
        if (mask0 == 12.inv()) {
            return TariffZoneNeighboursResponse(
                returnCode = returnCode ?: throw missingProperty("returnCode", "returnCode", reader),
                tariffZones = tariffZones ?: throw missingProperty("tariffZones", "tariffZones",
                        reader),
                errorText = errorText,
                errorDevInfo = errorDevInfo
            )
        } else {
            // Missing values: use the synthetic constructor that fills in the defaults
            val localConstructor: Constructor<TariffZoneNeighboursResponse> =
                constructorRef ?:
                        TariffZoneNeighboursResponse::class.java.getDeclaredConstructor(
                RoutingStatus::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                returnCode ?: throw missingProperty("returnCode", "returnCode", reader),
                tariffZones ?: throw missingProperty("tariffZones", "tariffZones", reader),
                errorText,
                errorDevInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TariffZoneNeighboursResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null error texts also go to the string adapter, and whether they are written depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("returnCode")
        routingStatusAdapter.toJson(writer, value.returnCode)
        writer.name("tariffZones")
        listOfTariffZoneAdapter.toJson(writer, value.tariffZones)
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value.errorText)
        writer.name("errorDevInfo")
        nullableStringAdapter.toJson(writer, value.errorDevInfo)
        writer.endObject()
    }
}
