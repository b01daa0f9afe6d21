package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * serviceId and additionalOffset may be omitted; lineKey and plannedDepArrTime are required on
 * decode.
 */
@JsonClass(generateAdapter = true)
data class ContSearchByServiceId(
    @EnumLabel(name = "lineKey") val lineKey: String,
    @EnumLabel(name = "plannedDepArrTime") val plannedDepArrTime: GTITime,
    @EnumLabel(name = "serviceId") val serviceId: Int? = null,
    @EnumLabel(name = "additionalOffset") val additionalOffset: Int? = null,
): Serializable
