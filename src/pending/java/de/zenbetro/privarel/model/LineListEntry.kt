package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * JSON model of a line. id and type are required, and the other fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class LineListEntry(
    /** Line identifier */
    @EnumLabel(name = "id")
    val id: String,
    /** Line type */
    @EnumLabel(name = "type")
    val type: ServiceType,
    @EnumLabel(name = "name")
    val name: String? = null,
    /** Abbreviated operator name */
    @EnumLabel(name = "carrierNameShort")
    val carrierNameShort: String? = null,
    /** Operator name */
    @EnumLabel(name = "carrierNameLong")
    val carrierNameLong: String? = null,
    @EnumLabel(name = "sublines")
    val sublines: List<SublineListEntry>? = null,
    @EnumLabel(name = "exists")
    val exists: Boolean? = true,
) : Serializable
