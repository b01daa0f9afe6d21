package de.zenbetro.privarel.model

import app.transit.VehicleMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Model: Individual Route
 *
 * This class holds information on a single route between a start and a destination.
 *
 * @property start Start location ([SDName])
 * @property dest Destination ([SDName])
 * @property serviceType Type of the service, defaults to [VehicleMode.FOOTPATH]
 * @property path Path from [start] to [dest] (if only one path is available)
 * @property paths Paths from [start] to [dest] (if multiple paths are available)
 * @property length The length of the route
 * @property time The expected time of the route
 */
@JsonClass(generateAdapter = true)
data class IndividualRoute(
  @param:Json(name = "start")
  val start: SDName,
  @param:Json(name = "dest")
  val dest: SDName,
  @param:Json(name = "serviceType")
  val serviceType: VehicleMode = VehicleMode.FOOTPATH,
  @param:Json(name = "path")
  val path: Path? = null,
  @param:Json(name = "paths")
  val paths: List<Path>? = null,
  @param:Json(name = "length")
  val length: Int? = null,
  @param:Json(name = "time")
  val time: Int? = null,
) : Serializable
