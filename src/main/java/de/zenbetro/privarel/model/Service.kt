package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Properties of a journey service.
 *
 * @property name                Journey service / line name.
 * @property type                Journey service / line service type.
 * @property direction           Journey service / line direction as text.
 * @property directionId         Journey service / line identifier of direction.
 * @property origin              Origin / starting point of journey service.
 * @property id                  Journey service / line identifier.
 * @property dlid                DLID for journey service / line identification.
 * @property carrierNameShort    Short name of carrier for this journey service / line.
 * @property carrierNameLong     Long name of carrier for this journey service / line.
 */
@JsonClass(generateAdapter = true)
data class Service(
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: ServiceType,
    @Json(name = "direction")
    val direction: String? = null,
    @Json(name = "directionId")
    val directionId: Int? = null,
    @Json(name = "origin")
    val origin: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "dlid")
    val dlid: String? = null,
    @Json(name = "carrierNameShort")
    val carrierNameShort: String? = null,
    @Json(name = "carrierNameLong")
    val carrierNameLong: String? = null,
) : Serializable
