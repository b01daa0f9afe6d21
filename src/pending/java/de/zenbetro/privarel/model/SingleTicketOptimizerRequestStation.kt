package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Both fields are required and have no defaults.
 */
@JsonClass(generateAdapter = true)
public data class SingleTicketOptimizerRequestStation(
  @EnumLabel(name = "id") public val id: String,
  @EnumLabel(name = "name")
  public val name: String,
) : Serializable
