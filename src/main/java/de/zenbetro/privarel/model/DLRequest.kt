package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.StationFilterMode
import app.transit.DLRequestServiceType
import java.io.Serializable

/**
 * External schema: DL (DepartureList) request.
 */
@JsonClass(generateAdapter = true)
data class DLRequest(
    /** Required */
    @Json(name = "time") val time: GTITime,
    /** Optional — default "de" */
    @Json(name = "language") val language: String? = "de",
    /** Optional — default 1 */
    @Json(name = "version") val version: Int? = 1,
    /** Optional — default NO_FILTER */
    @Json(name = "filterType") val filterType: StationFilterMode? = StationFilterMode.NO_FILTER,
    /** Optional — default null */
    @Json(name = "station") val station: SDName? = null,
    /** Optional — default null */
    @Json(name = "stations") val stations: List<SDName>? = null,
    /** Optional — default null */
    @Json(name = "maxList") val maxList: Int? = null,
    /** Optional — default 120 */
    @Json(name = "maxTimeOffset") val maxTimeOffset: Int? = 120,
    /** Optional — default true */
    @Json(name = "allStationsInChangingNode") val allStationsInChangingNode: Boolean? = true,
    /** Optional — default false */
    @Json(name = "useRealtime") val useRealtime: Boolean? = false,
    /** Optional — default false */
    @Json(name = "returnFilters") val returnFilters: Boolean? = false,
    /** Optional — default null */
    @Json(name = "filter") val filter: List<DLFilterEntry>? = null,
    /** Optional — default null */
    @Json(name = "serviceTypes") val serviceTypes: List<DLRequestServiceType>? = null,
    /** Optional — default true */
    @Json(name = "departure") val departure: Boolean? = true,
) : Serializable
