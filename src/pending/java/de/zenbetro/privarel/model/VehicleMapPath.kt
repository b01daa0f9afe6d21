package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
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
  @EnumLabel(name = "coordinateType")
  val coordinateType: CoordinateSystemId,

  /**
   * coordinates from the track of this vehicle
   */
  @EnumLabel(name = "track")
  val track: List<Double>? = null,
   

) : Serializable
