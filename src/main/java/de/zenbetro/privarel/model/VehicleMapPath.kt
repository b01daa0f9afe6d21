package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CoordinateSystemId
import java.io.Serializable

/**
 * contains the information about the path of a specified vehicle
 */
@JsonClass(generateAdapter = true)
data class VehicleMapPath(

  /**
   * coordinate system of the track
   */
  @Json(name = "coordinateType")
  val coordinateType: CoordinateSystemId,

  /**
   * coordinates from the track of this vehicle
   */
  @Json(name = "track")
  val track: List<Double>? = null,
   

) : Serializable
