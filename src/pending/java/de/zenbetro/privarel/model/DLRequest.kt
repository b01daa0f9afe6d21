package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.StationFilterMode
import app.transit.TransportMode3
import java.io.Serializable

/**
 * External schema: DL (DepartureList) request.
 */
@JsonClass(generateAdapter = true)
data class DLRequest(
    /** Required */
    @EnumLabel(name = "time") val time: GTITime,
    /** Optional — default "de" */
    @EnumLabel(name = "language") val language: String? = "de",
    /** Optional — default 1 */
    @EnumLabel(name = "version") val version: Int? = 1,
    /** Optional — default NO_FILTER */
    @EnumLabel(name = "filterType") val filterType: StationFilterMode? = StationFilterMode.NO_FILTER,
    /** Optional — default null */
    @EnumLabel(name = "station") val station: SDName? = null,
    /** Optional — default null */
    @EnumLabel(name = "stations") val stations: List<SDName>? = null,
    /** Optional — default null */
    @EnumLabel(name = "maxList") val maxList: Int? = null,
    /** Optional — default 120 */
    @EnumLabel(name = "maxTimeOffset") val maxTimeOffset: Int? = 120,
    /** Optional — default true */
    @EnumLabel(name = "allStationsInChangingNode") val allStationsInChangingNode: Boolean? = true,
    /** Optional — default false */
    @EnumLabel(name = "useRealtime") val useRealtime: Boolean? = false,
    /** Optional — default false */
    @EnumLabel(name = "returnFilters") val returnFilters: Boolean? = false,
    /** Optional — default null */
    @EnumLabel(name = "filter") val filter: List<DLFilterEntry>? = null,
    /** Optional — default null */
    @EnumLabel(name = "serviceTypes") val serviceTypes: List<TransportMode3>? = null,
    /** Optional — default true */
    @EnumLabel(name = "departure") val departure: Boolean? = true,
) : Serializable
