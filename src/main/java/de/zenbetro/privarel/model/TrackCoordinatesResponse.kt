/*
 * Reply holding a status, track IDs and VehicleMapPath tracks, all required in JSON, plus two
 * optional error strings that default to null when their keys are absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CommStatus
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackCoordinatesResponse(
        @Json(name = "returnCode") val returnCode: CommStatus,
        @Json(name = "trackIDs") val trackIDs: List<String>,
        @Json(name = "tracks") val tracks: List<VehicleMapPath>,
        @Json(name = "errorText") val errorText: String? = null,
        @Json(name = "errorDevInfo") val errorDevInfo: String? = null
) : Serializable
