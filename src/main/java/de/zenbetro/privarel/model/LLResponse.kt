/*
 * Holds a response with a mandatory CommStatus returnCode and optional errorText, errorDevInfo,
 * dataReleaseID and LineListEntry list, each defaulting to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CommStatus
import java.io.Serializable

/**
 * returnCode has no default, so JSON lacking it cannot become an instance.
 */
@JsonClass(generateAdapter = true)
data class LLResponse(

    @Json(name = "returnCode")
    val returnCode: CommStatus,

    @Json(name = "errorText")
    val errorText: String? = null,

    @Json(name = "errorDevInfo")
    val errorDevInfo: String? = null,

    @Json(name = "dataReleaseID")
    val dataReleaseID: String? = null,

    @Json(name = "lines")
    val lines: List<LineListEntry>? = null

) : Serializable
