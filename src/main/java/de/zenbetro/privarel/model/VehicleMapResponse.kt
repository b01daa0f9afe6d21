package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ProcessingStatus
import java.io.Serializable

/**
 * Response of a vehicle map request.
 *
 * @property returnCode Processing status
 * @property journeys List of journeys (required)
 * @property errorText Error message (optional)
 * @property errorDevInfo Developer information for debugging (optional)
 */
@JsonClass(generateAdapter = true)
data class VehicleMapResponse(
    @Json(name = "returnCode")
    val returnCode: ProcessingStatus,
    @Json(name = "journeys")
    val journeys: List<Journey>,
    @Json(name = "errorText")
    val errorText: String? = null,
    @Json(name = "errorDevInfo")
    val errorDevInfo: String? = null,
) : Serializable
