/*
 * Holds a response with a mandatory RequestStatus returnCode and optional errorText, errorDevInfo,
 * dataReleaseID and StationListEntry list, each defaulting to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RequestStatus
import java.io.Serializable

/**
 * Java serialization of an instance also writes its stations list.
 */
@JsonClass(generateAdapter = true)
data class LSResponse(

    @Json(name = "returnCode")
    val returnCode: RequestStatus,

    @Json(name = "errorText")
    val errorText: String? = null,

    @Json(name = "errorDevInfo")
    val errorDevInfo: String? = null,

    @Json(name = "dataReleaseID")
    val dataReleaseID: String? = null,

    @Json(name = "stations")
    val stations: List<StationListEntry>? = null

) : Serializable
