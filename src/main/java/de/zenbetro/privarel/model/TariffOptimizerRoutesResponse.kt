package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CommStatus
import java.io.Serializable

/**
 * Includes [TariffOptimizerRoute] paths.
 */
@JsonClass(generateAdapter = true)
data class TariffOptimizerRoutesResponse(
    @Json(name = "returnCode") val returnCode: CommStatus,
    @Json(name = "start") val start: SDName,
    @Json(name = "dest") val dest: SDName,
    @Json(name = "routes") val routes: List<TariffOptimizerRoute>,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null
) : Serializable
