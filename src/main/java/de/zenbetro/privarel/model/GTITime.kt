/*
 * Holds a required date and a required time, both strings, read from the JSON keys date and time.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GTITime(
    @Json(name = "date") val date: String,
    @Json(name = "time") val time: String,
) : Serializable
