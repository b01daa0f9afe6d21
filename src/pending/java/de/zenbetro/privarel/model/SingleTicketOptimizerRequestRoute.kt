/*
 * Immutable, serializable description of a route: its trips, departure and arrival times, tariff
 * regions and extra fare type, all required. singleTicketTariffLevelId is the only optional field;
 * it defaults to null when the JSON omits it.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ReservationMode
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class SingleTicketOptimizerRequestRoute(
  @Json(name = "trip") public val trip: List<SingleTicketOptimizerRequestTrip>,
  @Json(name = "departure") public val departure: OffsetDateTime,
  @Json(name = "arrival") public val arrival: OffsetDateTime,
  @Json(name = "tariffRegions") public val tariffRegions: TariffOptimizerRegions,
  @Json(name = "extraFareType")
  public val extraFareType: ReservationMode,
  @Json(name = "singleTicketTariffLevelId")
  public val singleTicketTariffLevelId: Int? = null,
) : Serializable
