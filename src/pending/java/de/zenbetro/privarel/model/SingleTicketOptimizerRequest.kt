/*
 * Holds a required route plus optional language, version, filter, return-journey, passenger-count
 * and ticket settings; serializable and marked for a generated Moshi adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.SingleTicketOptimizerRequestFilterType
import java.io.Serializable

/**
 * Omitted language, version and filterType take "de", 1 and NO_FILTER, and the other optional
 * fields default to null.
 */
@JsonClass(generateAdapter = true)
data class SingleTicketOptimizerRequest(
        @Json(name = "route")val route: SingleTicketOptimizerRequestRoute,
        @Json(name = "language")val language: String? = "de",
        @Json(name = "version")val version: Int? = 1,
        @Json(name = "filterType")val filterType: SingleTicketOptimizerRequestFilterType? = SingleTicketOptimizerRequestFilterType.NO_FILTER,
        @Json(name = "withReturnJourney")val withReturnJourney: Boolean? = null,
        @Json(name = "numberOfAdults")val numberOfAdults: Int? = null,
        @Json(name = "numberOfChildren")val numberOfChildren: Int? = null,
        @Json(name = "tickets")val tickets: List<TariffOptimizerTicket>? = null,

) : Serializable
