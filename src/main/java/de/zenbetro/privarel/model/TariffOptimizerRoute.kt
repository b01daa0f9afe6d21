/*
 * Holds one route from JSON: its line names, tariff infos and optional schedule elements, which
 * default to null when the key is absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffOptimizerRoute(
    @Json(name = "lines") val lines: List<String>,
    @Json(name = "tariffInfos") val tariffInfos: OptimizerRouteTariffInfos,
    @Json(name = "scheduleElements") val scheduleElements: List<ScheduleElement>? = null
) : Serializable
