/*
 * Models the query for announcements that is sent as JSON. Every property is nullable and has a
 * default, so any subset of keys may appear.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.StationFilterMode
import app.transit.PlanFilter
import java.io.Serializable

/**
 * A default applies only when its key is absent. An explicit JSON null reaches the property as
 * null, because the adapter clears that key's mask bit.
 */
@JsonClass(generateAdapter = true)
data class AnnouncementRequest(
    @param:Json(name = "language")
    val language: String? = "de",
    @param:Json(name = "version")
    val version: Int? = 1,
    @param:Json(name = "filterType")
    val filterType: StationFilterMode? = StationFilterMode.NO_FILTER,
    @param:Json(name = "names")
    val names: List<String>? = null,
    @param:Json(name = "timeRange")
    val timeRange: TimeRange? = null,
    @param:Json(name = "full")
    val full: Boolean? = false,
    @param:Json(name = "filterPlanned")
    val filterPlanned: PlanFilter? = null,
    @param:Json(name = "showBroadcastRelevant")
    val showBroadcastRelevant: Boolean? = false,
) : Serializable
