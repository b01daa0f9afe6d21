/*
 * Describes a tariff query, with required schedule elements and departure and arrival times. It
 * also has nullable options whose defaults are used only when JSON omits the key: language "de",
 * version 1, NO_FILTER, returnReduced false and returnPartialTickets true.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RouteFilterMode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffRequest(
  @Json(name = "scheduleElements")
  val scheduleElements: List<ScheduleElementLight>,

  @Json(name = "departure")
  val departure: GTITime,

  @Json(name = "arrival")
  val arrival: GTITime,

  @Json(name = "language")
  val language: String? = "de",

  @Json(name = "version")
  val version: Int? = 1,

  @Json(name = "filterType")
  val filterType: RouteFilterMode? = RouteFilterMode.NO_FILTER,

  @Json(name = "returnReduced")
  val returnReduced: Boolean? = false,

  @Json(name = "returnPartialTickets")
  val returnPartialTickets: Boolean? = true
) : Serializable
