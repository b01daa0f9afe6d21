package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.DayGroup
import java.io.Serializable

/**
 * contains all possible time periods for a specified validity period
 */
@JsonClass(generateAdapter = true)
data class ValidityPeriod(

  /**
   * day of the validity period
   */
  @EnumLabel(name = "day")
  val day: DayGroup,

  /**
   * list of time periods, valid for this day
   */
  @EnumLabel(name = "timeValidities")
  val timeValidities: List<TimePeriod>? = null,
   

) : Serializable
