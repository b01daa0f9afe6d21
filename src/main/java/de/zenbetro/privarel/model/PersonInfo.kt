package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.PassengerGroup
import java.io.Serializable

/**
 * Represents information about a person, including their type and count.
 *
 * @property personType Indicates the type of the person, or null if not specified.
 * @property personCount Specifies the number of people of this type,
 *                       or null if not specified.
 */
@JsonClass(generateAdapter = true)
data class PersonInfo(
    @Json(name = "personType")
    val personType: PassengerGroup? = null,

    @Json(name = "personCount")
    val personCount: Int? = null
) : Serializable
