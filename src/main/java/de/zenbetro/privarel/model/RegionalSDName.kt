/*
 * Describes a named place as read from JSON with Moshi; every property is optional, so keys
 * missing from the JSON fall back to the defaults declared here, and the class is Serializable so
 * instances can go through Java serialization.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RegionalSDNameType
import java.io.Serializable

/**
 * Every property defaults to null except type, which defaults to RegionalSDNameType.UNKNOWN;
 * RegionalSDNameJsonAdapter relies on these defaults whenever a key is missing.
 */
@JsonClass(generateAdapter = true)
data class RegionalSDName(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "combinedName")
    val combinedName: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "globalId")
    val globalId: String? = null,
    @Json(name = "type")
    val type: RegionalSDNameType? = RegionalSDNameType.UNKNOWN,
    @Json(name = "coordinate")
    val coordinate: Coordinate? = null,
    @Json(name = "layer")
    val layer: Int? = null,
    @Json(name = "tariffDetails")
    val tariffDetails: TariffDetails? = null,
    @Json(name = "serviceTypes")
    val serviceTypes: List<String>? = null,
    @Json(name = "hasStationInformation")
    val hasStationInformation: Boolean? = null,
    @Json(name = "distance")
    val distance: Int? = null,
    @Json(name = "time")
    val time: Int? = null
) : Serializable
