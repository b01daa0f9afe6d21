package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * track has no default and must be present and non-null. attributes and tags may be missing.
 */
@JsonClass(generateAdapter = true)
data class Path(
	/** Coordinates of the path **/
	@Json(name = "track")
	val track: List<Coordinate>,

	/** List of attributes **/
	@Json(name = "attributes")
	val attributes: List<String>? = null,

	/** List of tags as key-value pairs **/
	@Json(name = "tags")
	val tags: List<MapEntry>? = null
) : Serializable
