/*
 * Holds a CN response: a required return status plus optional error text, developer information
 * and a list of results, all defaulting to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CommStatus
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CNResponse(

  @Json(name = "returnCode")
  val returnCode: CommStatus,

  @Json(name = "errorText")
  val errorText: String? = null,

  @Json(name = "errorDevInfo")
  val errorDevInfo: String? = null,

  @Json(name = "results")
  val results: List<RegionalSDName>? = null,

) : Serializable
