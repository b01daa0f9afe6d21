/*
 * Rectangle given by two Coordinate corners, mapped to JSON by a generated adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BoundingBox(

  @Json(name = "lowerLeft")
  val lowerLeft: Coordinate,

  @Json(name = "upperRight")
  val upperRight: Coordinate,

) : Serializable
