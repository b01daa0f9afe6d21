package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.JourneyMode
import java.io.Serializable

/**
 * simpleType is the only required field; the three String fields default to null when absent.
 */
@JsonClass(generateAdapter = true)
data class ServiceType(
        @EnumLabel(name = "simpleType")val simpleType: JourneyMode,
        @EnumLabel(name = "shortInfo")val shortInfo: String? = null,
        @EnumLabel(name = "longInfo")val longInfo: String? = null,
        @EnumLabel(name = "model")val model: String? = null,

) : Serializable
