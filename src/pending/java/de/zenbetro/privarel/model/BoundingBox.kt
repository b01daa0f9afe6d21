package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Both corners are required; the adapter fails if either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class BoundingBox(

  @EnumLabel(name = "lowerLeft")
  val lowerLeft: Coordinate,

  @EnumLabel(name = "upperRight")
  val upperRight: Coordinate,

) : Serializable
