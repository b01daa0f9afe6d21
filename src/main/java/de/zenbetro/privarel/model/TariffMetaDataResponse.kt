/*
 * Holds the tariff metadata answer: a required returnCode plus optional error texts and lists of
 * tariff kinds, levels, counties, zones and rings.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.CommStatus

/**
 * Only returnCode lacks a default; every other property defaults to null, so a missing key and an
 * explicit null give the same result.
 */
@JsonClass(generateAdapter = true)
data class TariffMetaDataResponse(
    @Json(name = "returnCode") val returnCode: CommStatus,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null,
    @Json(name = "tariffKinds") val tariffKinds: List<TariffKind>? = null,
    @Json(name = "tariffLevels") val tariffLevels: List<TariffLevel>? = null,
    @Json(name = "tariffCounties") val tariffCounties: List<TariffCounty>? = null,
    @Json(name = "tariffZones") val tariffZones: List<TariffZone>? = null,
    @Json(name = "tariffRings") val tariffRings: List<String>? = null
) : Serializable
