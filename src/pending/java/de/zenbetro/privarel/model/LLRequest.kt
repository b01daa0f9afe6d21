package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.RouteFilterMode
import app.transit.RouteMode
import java.io.Serializable

/**
 * The defaults describe a request built in code: German, version 1 and no route filter unless the
 * caller overrides them; the other fields stay null and are sent or omitted according to the
 * serializer.
 */
@JsonClass(generateAdapter = true)
data class LLRequest(
    @EnumLabel(name = "language") val language: String? = "de",
    @EnumLabel(name = "version") val version: Int? = 1,
    @EnumLabel(name = "filterType") val filterType: RouteFilterMode? = RouteFilterMode.NO_FILTER,
    @EnumLabel(name = "withSublines") val withSublines: Boolean? = null,
    @EnumLabel(name = "dataReleaseID") val dataReleaseID: String? = null,
    @EnumLabel(name = "modificationTypes") val modificationTypes: List<RouteMode>? = null
) : Serializable
