package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ErrorStatus
import app.transit.TransitLineType
import java.io.Serializable

/**
 * External schema: DL (DepartureList) response.
 */
@JsonClass(generateAdapter = true)
data class DLResponse(
    @Json(name = "returnCode") val returnCode: ErrorStatus,
    @Json(name = "time") val time: GTITime,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null,
    @Json(name = "departures") val departures: List<Departure>? = null,
    @Json(name = "filter") val filter: List<DLFilterEntry>? = null,
    @Json(name = "serviceTypes") val serviceTypes: List<TransitLineType>? = null,
) : Serializable
