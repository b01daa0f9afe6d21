package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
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
    @EnumLabel(name = "name")
    val name: String,
    @EnumLabel(name = "type")
    val type: ServiceType,
    @EnumLabel(name = "direction")
    val direction: String? = null,
    @EnumLabel(name = "directionId")
    val directionId: Int? = null,
    @EnumLabel(name = "origin")
    val origin: String? = null,
    @EnumLabel(name = "id")
    val id: String? = null,
    @EnumLabel(name = "dlid")
    val dlid: String? = null,
    @EnumLabel(name = "carrierNameShort")
    val carrierNameShort: String? = null,
    @EnumLabel(name = "carrierNameLong")
    val carrierNameLong: String? = null,
) : Serializable
