/*
 * Holds four optional values, a service ID, a list of station IDs, a label and a service name,
 * each null by default and mapped to JSON keys of the same names.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DLFilterEntry(
  @param:Json(name = "serviceID")
  val serviceID: String? = null,

  @param:Json(name = "stationIDs")
  val stationIDs: List<String>? = null,

  @param:Json(name = "label")
  val label: String? = null,

  @param:Json(name = "serviceName")
  val serviceName: String? = null,
) : Serializable
