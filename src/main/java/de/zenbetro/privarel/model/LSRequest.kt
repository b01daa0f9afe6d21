/*
 * Every field of this request has a default, so LSRequest() has language "de", version 1,
 * AreaFilterMode.NO_FILTER, CoordinateSystemType._4326 and filterEquivalent false, with no
 * dataReleaseID or modificationTypes. LSRequestJsonAdapter substitutes these same values for
 * members absent from JSON.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.AreaFilterMode
import app.transit.CoordinateSystemType
import app.transit.PositionMode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LSRequest(

    @Json(name = "language")
    val language: String? = "de",

    @Json(name = "version")
    val version: Int? = 1,

    @Json(name = "filterType")
    val filterType: AreaFilterMode? = AreaFilterMode.NO_FILTER,

    @Json(name = "dataReleaseID")
    val dataReleaseID: String? = null,

    @Json(name = "modificationTypes")
    val modificationTypes: List<PositionMode>? = null,

    @Json(name = "coordinateType")
    val coordinateType: CoordinateSystemType? = CoordinateSystemType._4326,

    @Json(name = "filterEquivalent")
    val filterEquivalent: Boolean? = false,

    ) : Serializable
