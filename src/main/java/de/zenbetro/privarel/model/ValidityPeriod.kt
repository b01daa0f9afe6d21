package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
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
  @Json(name = "day")
  val day: DayGroup,

  /**
   * list of time periods, valid for this day
   */
  @Json(name = "timeValidities")
  val timeValidities: List<TimePeriod>? = null,
   

) : Serializable
