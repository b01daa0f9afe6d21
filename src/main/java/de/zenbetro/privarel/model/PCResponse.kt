/*
 * Response body with a required returnCode and optional error text, developer info and isHVV flag,
 * each defaulting to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.PCResponseReturnCode
import java.io.Serializable

/**
 * The generated Moshi adapter throws when returnCode is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PCResponse(
    @Json(name = "returnCode") val returnCode: PCResponseReturnCode,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null,
    @Json(name = "isHVV") val isHVV: Boolean? = null,
) : Serializable
