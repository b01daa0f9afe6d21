package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ResponseCode
import java.io.Serializable

/** Privarel response of the station information call: the stations' lines, outlines and elevators. */
@JsonClass(generateAdapter = true)
data class StationInformationResponse(
    @Json(name = "returnCode") val returnCode: ResponseCode,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null,
    @Json(name = "partialStations") val partialStations: List<PartialStation>? = null,
    @Json(name = "lastUpdate") val lastUpdate: GTITime? = null,
) : Serializable
