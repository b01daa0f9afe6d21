package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a tariff county with an ID and label.
 *
 * @param id The unique identifier for the tariff county.
 * @param label The display name of the tariff county.
 */
@JsonClass(generateAdapter = true)
data class TariffCounty(
    @Json(name = "id")
    val id: String,

    @Json(name = "label")
    val label: String,
) : Serializable
