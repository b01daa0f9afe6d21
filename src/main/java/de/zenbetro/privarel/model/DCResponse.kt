/*
 * Holds a service reply in which only returnCode is required; errorText, errorDevInfo,
 * courseElements and attributes default to null, and extra and cancelled default to false.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ServiceResultStatus
import java.io.Serializable

/**
 * With generateAdapter set, Moshi uses the generated DCResponseJsonAdapter for this class instead
 * of reflection.
 */
@JsonClass(generateAdapter = true)
data class DCResponse(
  @param:Json(name = "returnCode") val returnCode: ServiceResultStatus,
  @param:Json(name = "errorText") val errorText: String? = null,
  @param:Json(name = "errorDevInfo") val errorDevInfo: String? = null,
  @param:Json(name = "courseElements") val courseElements: List<CourseElement>? = null,
  @param:Json(name = "extra") val extra: Boolean? = false,
  @param:Json(name = "cancelled") val cancelled: Boolean? = false,
  @param:Json(name = "attributes") val attributes: List<Attribute>? = null
) : Serializable
