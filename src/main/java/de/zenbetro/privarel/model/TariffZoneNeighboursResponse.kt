/*
 * Holds the reply to a tariff-zone neighbours request: a status and a zone list, both required,
 * plus optional error texts that default to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RoutingStatus
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffZoneNeighboursResponse(
    @Json(name = "returnCode") val returnCode: RoutingStatus,
    @Json(name = "tariffZones") val tariffZones: List<TariffZone>,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null
) : Serializable
