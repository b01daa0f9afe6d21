/*
 * Defines an immutable, Serializable fare record that Moshi maps to and from a JSON object, with
 * one JSON key per property of the same name.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.FareAreaType
import java.io.Serializable

/**
 * Only the two labels are required. Any other absent key takes its declared default: null, "EUR"
 * for currency or false for notRecommended. An explicit JSON null yields null even where the
 * default is not null. generateAdapter=true pairs the class with TicketInfoJsonAdapter.
 */
@JsonClass(generateAdapter=true)
data class TicketInfo constructor(
    @Json(name = "tariffKindLabel")
    val tariffKindLabel: String,
    @Json(name = "tariffLevelLabel")
    val tariffLevelLabel: String,
    @Json(name = "tariffKindID")
    val tariffKindID: Int? = null,
    @Json(name = "tariffLevelID")
    val tariffLevelID: Int? = null,
    @Json(name = "tariffGroupID")
    val tariffGroupID: Int? = null,
    @Json(name = "tariffGroupLabel")
    val tariffGroupLabel: String? = null,
    @Json(name = "viaPathId")
    val viaPathId: Int? = null,
    @Json(name = "basePrice")
    val basePrice: Double? = null,
    @Json(name = "extraFarePrice")
    val extraFarePrice: Double? = null,
    @Json(name = "reducedBasePrice")
    val reducedBasePrice: Double? = null,
    @Json(name = "reducedExtraFarePrice")
    val reducedExtraFarePrice: Double? = null,
    @Json(name = "currency")
    val currency: String? = "EUR",
    @Json(name = "regionType")
    val regionType: FareAreaType? = null,
    @Json(name = "notRecommended")
    val notRecommended: Boolean? = false,
    @Json(name = "shopLinkRegular")
    val shopLinkRegular: String? = null,
    @Json(name = "shopLinkExtraFare")
    val shopLinkExtraFare: String? = null,
    @Json(name = "startStationId")
    val startStationId: String? = null,
    @Json(name = "endStationId")
    val endStationId: String? = null,
) : Serializable
