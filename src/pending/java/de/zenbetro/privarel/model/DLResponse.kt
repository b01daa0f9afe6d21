package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.ErrorStatus
import app.transit.TransitLineType
import java.io.Serializable

/**
 * External schema: DL (DepartureList) response.
 */
@JsonClass(generateAdapter = true)
data class DLResponse(
    @EnumLabel(name = "returnCode") val returnCode: ErrorStatus,
    @EnumLabel(name = "time") val time: GTITime,
    @EnumLabel(name = "errorText") val errorText: String? = null,
    @EnumLabel(name = "errorDevInfo") val errorDevInfo: String? = null,
    @EnumLabel(name = "departures") val departures: List<Departure>? = null,
    @EnumLabel(name = "filter") val filter: List<DLFilterEntry>? = null,
    @EnumLabel(name = "serviceTypes") val serviceTypes: List<TransitLineType>? = null,
) : Serializable
