package de.zenbetro.privarel.model

import app.transit.BicycleProfile
import app.transit.CoordinateSystem
import app.transit.ServiceFilterMode
import app.transit.TransportMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Model: Individual Route Request
 *
 * This class holds the parameters for requesting an [IndividualRoute].
 *
 * @property language Language, defaults to "de"
 * @property version Version, defaults to 1
 * @property filterType Filter for a certain service type
 * @property starts Start locations, multiple options
 * @property dests Destination locations, multiple options
 * @property maxLength Maximum length of the route
 * @property maxResults Maximum results
 * @property type Coordinate system, defaults to [CoordinateSystem._4326]
 * @property serviceType Means of travel ([TransportMode])
 * @property profile Profile to use ([BicycleProfile])
 * @property speed Speed, defaults to "NORMAL"
 */
@JsonClass(generateAdapter = true)
data class IndividualRouteRequest(
  @param:Json(name = "language")
  val language: String? = "de",
  @param:Json(name = "version")
  val version: Int? = 1,
  @param:Json(name = "filterType")
  val filterType: ServiceFilterMode? = ServiceFilterMode.NO_FILTER,
  @param:Json(name = "starts")
  val starts: List<SDName>? = null,
  @param:Json(name = "dests")
  val dests: List<SDName>? = null,
  @param:Json(name = "maxLength")
  val maxLength: Int? = null,
  @param:Json(name = "maxResults")
  val maxResults: Int? = null,
  @param:Json(name = "type")
  val type: CoordinateSystem? = CoordinateSystem._4326,
  @param:Json(name = "serviceType")
  val serviceType: TransportMode? = TransportMode.FOOTPATH,
  @param:Json(name = "profile")
  val profile: BicycleProfile? = BicycleProfile.FOOT_NORMAL,
  @param:Json(name = "speed")
  val speed: String? = "NORMAL",
) : Serializable
