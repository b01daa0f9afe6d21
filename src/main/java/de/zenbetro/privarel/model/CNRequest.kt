/*
 * Holds the parameters of a CN request; CNRequestJsonAdapter maps it to and from JSON.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CNRequestCoordinateType
import app.transit.StationFilterMode
import java.io.Serializable

/**
 * Only theName is required. The defaults apply when a key is absent from the JSON, but an explicit
 * JSON null stays null, because the adapter clears the mask bit for it.
 */
@JsonClass(generateAdapter = true)
data class CNRequest(

  @Json(name = "theName")
  val theName: SDName,

  @Json(name = "language")
  val language: String? = "de",

  @Json(name = "version")
  val version: Int? = 1,

  @Json(name = "filterType")
  val filterType: StationFilterMode? = StationFilterMode.NO_FILTER,

  @Json(name = "maxList")
  val maxList: Int? = null,

  @Json(name = "maxDistance")
  val maxDistance: Int? = null,

  @Json(name = "coordinateType")
  val coordinateType: CNRequestCoordinateType? = CNRequestCoordinateType._4326,

  @Json(name = "tariffDetails")
  val tariffDetails: Boolean? = false,

  @Json(name = "allowTypeSwitch")
  val allowTypeSwitch: Boolean? = true,

) : Serializable
