/*
 * Holds the parameters of a route request that is sent or read as a JSON object. Only start, dest
 * and time have no default, so each of these must be given. Every other property is nullable and
 * falls back to its declared default when it is left out. Each @Json annotation fixes the key used
 * in JSON, including the spelling "continousSearch". Serializable lets instances go through Java
 * serialization, which also needs the property types to be serializable at runtime.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.GRRequestCoordinateType
import app.transit.DataSource
import app.transit.TariffFilterMode
import app.transit.TransportKind
import app.transit.GRRequestToDestBy
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi code generation produce the adapter, in the same style as
 * FootnoteJsonAdapter. With that adapter, a missing key takes its Kotlin default: for example,
 * absent "language" gives "de" and absent "schedulesAfter" gives 0. An explicit JSON null sets the
 * property to null and does not apply the default.
 */
@JsonClass(generateAdapter = true)
public data class GRRequest(

    @Json(name = "start")
    public val start: SDName,

    @Json(name = "dest")
    public val dest: SDName,

    @Json(name = "time")
    public val time: GTITime,

    @Json(name = "language")
    public val language: String? = "de",

    @Json(name = "version")
    public val version: Int? = 1,

    @Json(name = "filterType")
    public val filterType: TariffFilterMode? = TariffFilterMode.NO_FILTER,

    @Json(name = "via")
    public val via: SDName? = null,

    @Json(name = "timeIsDeparture")
    public val timeIsDeparture: Boolean? = null,

    @Json(name = "withPaths")
    public val withPaths: Boolean? = null,

    @Json(name = "numberOfSchedules")
    public val numberOfSchedules: Int? = null,

    @Json(name = "penalties")
    public val penalties: List<Penalty>? = null,

    @Json(name = "tariffDetails")
    public val tariffDetails: Boolean? = false,

    @Json(name = "continousSearch")
    public val continousSearch: Boolean? = false,

    @Json(name = "contSearchByServiceId")
    public val contSearchByServiceId: ContSearchByServiceId? = null,

    @Json(name = "coordinateType")
    public val coordinateType: GRRequestCoordinateType? = GRRequestCoordinateType._4326,

    @Json(name = "schedulesBefore")
    public val schedulesBefore: Int? = 0,

    @Json(name = "schedulesAfter")
    public val schedulesAfter: Int? = 0,

    @Json(name = "tariffInfoSelector")
    public val tariffInfoSelector: List<TariffInfoSelector>? = null,

    @Json(name = "returnReduced")
    public val returnReduced: Boolean? = false,

    @Json(name = "returnPartialTickets")
    public val returnPartialTickets: Boolean? = true,

    @Json(name = "realtime")
    public val realtime: DataSource? = DataSource.AUTO,

    @Json(name = "intermediateStops")
    public val intermediateStops: Boolean? = false,

    @Json(name = "useStationPosition")
    public val useStationPosition: Boolean? = true,

    @Json(name = "forcedStart")
    public val forcedStart: SDName? = null,

    @Json(name = "forcedDest")
    public val forcedDest: SDName? = null,

    @Json(name = "toStartBy")
    public val toStartBy: TransportKind? = null,

    @Json(name = "toDestBy")
    public val toDestBy: GRRequestToDestBy? = null,

    @Json(name = "returnContSearchData")
    public val returnContSearchData: Boolean? = null,

) : Serializable
