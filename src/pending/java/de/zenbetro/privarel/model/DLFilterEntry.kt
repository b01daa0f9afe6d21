package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Every field is optional and defaults to null, so an empty JSON object yields an entry with all
 * fields null.
 */
@JsonClass(generateAdapter = true)
data class DLFilterEntry(
  @param:EnumLabel(name = "serviceID")
  val serviceID: String? = null,

  @param:EnumLabel(name = "stationIDs")
  val stationIDs: List<String>? = null,

  @param:EnumLabel(name = "label")
  val label: String? = null,

  @param:EnumLabel(name = "serviceName")
  val serviceName: String? = null,
) : Serializable
