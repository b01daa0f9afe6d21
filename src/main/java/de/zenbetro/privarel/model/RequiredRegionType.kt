/*
 * Pairs a mandatory FareZoneKind with an optional count, read from the JSON keys type and count.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.FareZoneKind
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequiredRegionType(
    @Json(name = "type")
    val type: FareZoneKind,
    @Json(name = "count")
    val count: Int? = null
) : Serializable
