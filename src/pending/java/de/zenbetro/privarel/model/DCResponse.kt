package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.ServiceResultStatus
import java.io.Serializable

/**
 * returnCode is the only required field. extra and cancelled default to false, and the rest
 * default to null.
 */
@JsonClass(generateAdapter = true)
data class DCResponse(
  @param:EnumLabel(name = "returnCode") val returnCode: ServiceResultStatus,
  @param:EnumLabel(name = "errorText") val errorText: String? = null,
  @param:EnumLabel(name = "errorDevInfo") val errorDevInfo: String? = null,
  @param:EnumLabel(name = "courseElements") val courseElements: List<CourseElement>? = null,
  @param:EnumLabel(name = "extra") val extra: Boolean? = false,
  @param:EnumLabel(name = "cancelled") val cancelled: Boolean? = false,
  @param:EnumLabel(name = "attributes") val attributes: List<Attribute>? = null
) : Serializable
