/*
 * Request data that pairs a line key with a planned time, with an optional service id and offset
 * that default to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContSearchByServiceId(
    @Json(name = "lineKey") val lineKey: String,
    @Json(name = "plannedDepArrTime") val plannedDepArrTime: GTITime,
    @Json(name = "serviceId") val serviceId: Int? = null,
    @Json(name = "additionalOffset") val additionalOffset: Int? = null,
): Serializable
