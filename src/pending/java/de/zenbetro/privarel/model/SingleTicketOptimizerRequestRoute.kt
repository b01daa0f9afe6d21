package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.ReservationMode
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Only singleTicketTariffLevelId has a default, so it is the only field a JSON object may omit.
 */
@JsonClass(generateAdapter = true)
public data class SingleTicketOptimizerRequestRoute(
  @EnumLabel(name = "trip") public val trip: List<SingleTicketOptimizerRequestTrip>,
  @EnumLabel(name = "departure") public val departure: OffsetDateTime,
  @EnumLabel(name = "arrival") public val arrival: OffsetDateTime,
  @EnumLabel(name = "tariffRegions") public val tariffRegions: TariffOptimizerRegions,
  @EnumLabel(name = "extraFareType")
  public val extraFareType: ReservationMode,
  @EnumLabel(name = "singleTicketTariffLevelId")
  public val singleTicketTariffLevelId: Int? = null,
) : Serializable
