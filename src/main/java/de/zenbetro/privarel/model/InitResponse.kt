/*
 * Holds the reply to an init request. Nine values are required: a response code, service begin and
 * end, two identifiers and four build and version strings. Moshi converts it to and from JSON
 * through InitResponseJsonAdapter, and it can be serialized with Java serialization.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.ResponseCode

/**
 * The last three parameters default to null, so JSON may leave them out; the nine before them have
 * no default and must be present.
 */
@JsonClass(generateAdapter = true)
data class InitResponse(
    @Json(name = "returnCode")
    val returnCode: ResponseCode,
    @Json(name = "beginOfService")
    val beginOfService: String,
    @Json(name = "endOfService")
    val endOfService: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "dataId")
    val dataId: String,
    @Json(name = "buildDate")
    val buildDate: String,
    @Json(name = "buildTime")
    val buildTime: String,
    @Json(name = "buildText")
    val buildText: String,
    @Json(name = "version")
    val version: String,
    @Json(name = "errorText")
    val errorText: String? = null,
    @Json(name = "errorDevInfo")
    val errorDevInfo: String? = null,
    @Json(name = "properties")
    val properties: List<Property>? = null,
) : Serializable
