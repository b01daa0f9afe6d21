/*
 * Holds a required list of region strings that Moshi reads and writes through a generated adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffRegions(
  @Json(name = "regions")
  val regions: List<String>
) : Serializable
