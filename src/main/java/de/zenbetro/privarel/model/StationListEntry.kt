/*
 * Serializable station list record with a required id and optional names, aliases, vehicle types,
 * coordinate and existence flag.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.LineType
import java.io.Serializable

/**
 * Every property but exists defaults to null; exists defaults to true, which applies only when its
 * key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class StationListEntry(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "combinedName") val combinedName: String? = null,
    @Json(name = "shortcuts") val shortcuts: List<String>? = null,
    @Json(name = "aliasses") val aliasses: List<String>? = null,
    @Json(name = "vehicleTypes") val vehicleTypes: List<LineType>? = null,
    @Json(name = "coordinate") val coordinate: Coordinate? = null,
    @Json(name = "exists") val exists: Boolean? = true
) : Serializable
