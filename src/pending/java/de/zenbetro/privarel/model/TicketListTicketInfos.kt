package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.TariffAreaType
import java.io.Serializable

/**
 * Only the two labels are required; selectableRegions defaults to 0 and requiredStartStation to
 * false, while the lists default to null, not empty, so callers must handle null separately from
 * an empty list.
 */
@JsonClass(generateAdapter = true)
data class TicketListTicketInfos(
    @EnumLabel(name = "tariffKindLabel") val tariffKindLabel: String,
    @EnumLabel(name = "tariffLevelLabel") val tariffLevelLabel: String,
    @EnumLabel(name = "tariffKindID") val tariffKindID: Int? = null,
    @EnumLabel(name = "tariffLevelID") val tariffLevelID: Int? = null,
    @EnumLabel(name = "tariffGroupID") val tariffGroupID: Int? = null,
    @EnumLabel(name = "tariffGroupLabel") val tariffGroupLabel: String? = null,
    @EnumLabel(name = "regionType") val regionType: TariffAreaType? = null,
    @EnumLabel(name = "selectableRegions") val selectableRegions: Int? = 0,
    @EnumLabel(name = "requiredStartStation") val requiredStartStation: Boolean? = false,
    @EnumLabel(name = "personInfos") val personInfos: List<PersonInfo>? = null,
    @EnumLabel(name = "validityPeriods") val validityPeriods: List<ValidityPeriod>? = null,
    @EnumLabel(name = "variants") val variants: List<TicketListTicketVariant>? = null
) : Serializable
