package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ResponseCode
import java.io.Serializable

/** Privarel response carrying the individual routes. */
@JsonClass(generateAdapter = true)
data class IndividualRouteResponse(
    @Json(name = "returnCode") val returnCode: ResponseCode,
    @Json(name = "routes") val routes: List<IndividualRoute>,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null
) : Serializable
