/*
 * The result of a tariff query: a required ServiceStatus return code, plus error text, developer
 * error info and tariff infos, each of which defaults to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ServiceStatus
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffResponse(
  @Json(name = "returnCode")
  val returnCode: ServiceStatus,

  @Json(name = "errorText")
  val errorText: String? = null,

  @Json(name = "errorDevInfo")
  val errorDevInfo: String? = null,

  @Json(name = "tariffInfos")
  val tariffInfos: List<TariffInfo>? = null

) : Serializable
