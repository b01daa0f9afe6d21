package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to null, so an empty JSON object gives a station with all three fields
 * null.
 */
@JsonClass(generateAdapter = true)
data class PartialStation(
	/** List of lines passing the station **/
	@Json(name = "lines")
	val lines: List<String>? = null,

	/** Outline of the station **/
	@Json(name = "stationOutline")
	val stationOutline: String? = null,

	/** List of elevators on this station **/
	@Json(name = "elevators")
	val elevators: List<Elevator>? = null
) : Serializable
