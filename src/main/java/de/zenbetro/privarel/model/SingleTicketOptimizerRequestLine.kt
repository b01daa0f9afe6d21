/*
 * Immutable, serializable value holding a line's id and name, both required strings read from and
 * written to the JSON keys id and name.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class SingleTicketOptimizerRequestLine(
  @Json(name = "id") public val id: String,
  @Json(name = "name")
  public val name: String,
) : Serializable
