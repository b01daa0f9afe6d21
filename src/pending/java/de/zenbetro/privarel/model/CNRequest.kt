package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.CoordinateSystem3
import transit.FilterType
import java.io.Serializable

/**
 * Only theName is required; every other field has a default that applies when the key is absent
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class CNRequest(

  @EnumLabel(name = "theName")
  val theName: SDName,

  @EnumLabel(name = "language")
  val language: String? = "de",

  @EnumLabel(name = "version")
  val version: Int? = 1,

  @EnumLabel(name = "filterType")
  val filterType: FilterType? = FilterType.NO_FILTER,

  @EnumLabel(name = "maxList")
  val maxList: Int? = null,

  @EnumLabel(name = "maxDistance")
  val maxDistance: Int? = null,

  @EnumLabel(name = "coordinateType")
  val coordinateType: CoordinateSystem3? = CoordinateSystem3._4326,

  @EnumLabel(name = "tariffDetails")
  val tariffDetails: Boolean? = false,

  @EnumLabel(name = "allowTypeSwitch")
  val allowTypeSwitch: Boolean? = true,

) : Serializable
