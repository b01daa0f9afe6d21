package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.ReturnCode
import java.io.Serializable

/**
 * Only returnCode is required; error fields and results stay null when absent.
 */
@JsonClass(generateAdapter = true)
data class CNResponse(

  @EnumLabel(name = "returnCode")
  val returnCode: ReturnCode,

  @EnumLabel(name = "errorText")
  val errorText: String? = null,

  @EnumLabel(name = "errorDevInfo")
  val errorDevInfo: String? = null,

  @EnumLabel(name = "results")
  val results: List<RegionalSDName>? = null,

) : Serializable
