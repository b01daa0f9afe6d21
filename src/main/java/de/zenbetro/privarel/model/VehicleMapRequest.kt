package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.BusProductType
import app.transit.CoordinateSystemName
import app.transit.LineFilterMode
import java.io.Serializable

/**
 * contains information about the area the vehicle map should be displayed for
 */
@JsonClass(generateAdapter = true)
data class VehicleMapRequest(

  /**
   * area the map should be displayed for
   */
  @Json(name = "boundingBox")
  val boundingBox: BoundingBox,

  /**
   * language, defaults to "de"
   */
  @Json(name = "language")
  val language: String? = "de",

  /**
   * version of the used interface, defaults to 1
   */
  @Json(name = "version")
  val version: Int? = 1,

  /**
   * filter mode, defaults to NO_FILTER
   */
  @Json(name = "filterType")
  val filterType: LineFilterMode? = LineFilterMode.NO_FILTER,

  /**
   * tracks lower limit (optional)
   */
  @Json(name = "periodBegin")
  val periodBegin: Long? = null,

  /**
   * tracks upper limit (optional)
   */
  @Json(name = "periodEnd")
  val periodEnd: Long? = null,

  /**
   * flag that indicates that no coordinates should be returned(optional)
   */
  @Json(name = "withoutCoords")
  val withoutCoords: Boolean? = null,

  /**
   * coordinate system, defaults to 4326
   */
  @Json(name = "coordinateType")
  val coordinateType: CoordinateSystemName? = CoordinateSystemName._4326,

  /**
   * vehicle types to filter results
   */
  @Json(name = "vehicleTypes")
  val vehicleTypes: List<BusProductType>? = null,

  /**
   * true to display only real time vehicles (optional)
   */
  @Json(name = "realtime")
  val realtime: Boolean? = null,
   

) : Serializable
