package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.TripFilterMode2
import java.io.Serializable

/**
 * Only route is required; language, version and filterType default to "de", 1 and NO_FILTER when
 * absent, and the remaining fields default to null.
 */
@JsonClass(generateAdapter = true)
data class SingleTicketOptimizerRequest(
        @EnumLabel(name = "route")val route: SingleTicketOptimizerRequestRoute,
        @EnumLabel(name = "language")val language: String? = "de",
        @EnumLabel(name = "version")val version: Int? = 1,
        @EnumLabel(name = "filterType")val filterType: TripFilterMode2? = TripFilterMode2.NO_FILTER,
        @EnumLabel(name = "withReturnJourney")val withReturnJourney: Boolean? = null,
        @EnumLabel(name = "numberOfAdults")val numberOfAdults: Int? = null,
        @EnumLabel(name = "numberOfChildren")val numberOfChildren: Int? = null,
        @EnumLabel(name = "tickets")val tickets: List<TariffOptimizerTicket>? = null,

) : Serializable
