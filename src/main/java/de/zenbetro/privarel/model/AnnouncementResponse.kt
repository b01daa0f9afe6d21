/*
 * Holds the result of an announcement query. returnCode and lastUpdate have no defaults, so JSON
 * must supply both as non-null. The error texts and announcement list default to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.AnnouncementResponseReturnCode
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class AnnouncementResponse(
    @param:Json(name = "returnCode")
    val returnCode: AnnouncementResponseReturnCode,
    @param:Json(name = "lastUpdate")
    val lastUpdate: OffsetDateTime,
    @param:Json(name = "errorText")
    val errorText: String? = null,
    @param:Json(name = "errorDevInfo")
    val errorDevInfo: String? = null,
    @param:Json(name = "announcements")
    val announcements: List<Announcement>? = null,
) : Serializable
