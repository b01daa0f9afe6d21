package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The first eight properties have no defaults, so the JSON must contain all of them. Only the
 * times, the delay and the first/last flags may be omitted, and these default to null.
 */
@JsonClass(generateAdapter = true)
data class PathSegment(
	/** Key of the first stop point **/
	@Json(name = "startStopPointKey")
	val startStopPointKey: String,

	/** Key of the last stop point **/
	@Json(name = "endStopPointKey")
	val endStopPointKey: String,

	/** Name of the origin station **/
	@Json(name = "startStationName")
	val startStationName: String,

	/** Key of the origin station **/
	@Json(name = "startStationKey")
	val startStationKey: String,

	/** Name of the arrival station **/
	@Json(name = "endStationName")
	val endStationName: String,

	/** Key of the arrival station **/
	@Json(name = "endStationKey")
	val endStationKey: String,

	/** Map path of the vehicle **/
	@Json(name = "track")
	val track: VehicleMapPath,

	/** Name of the destination **/
	@Json(name = "destination")
	val destination: String,

	/** Datetime of departure **/
	@Json(name = "startDateTime")
	val startDateTime: Long? = null,

	/** Datetime of arrival **/
	@Json(name = "endDateTime")
	val endDateTime: Long? = null,

	/** Real-time delay of this segment **/
	@Json(name = "realtimeDelay")
	val realtimeDelay: Int? = null,

	/** True if this is the first segment **/
	@Json(name = "isFirst")
	val isFirst: Boolean? = null,

	/** True if this is the last segment **/
	@Json(name = "isLast")
	val isLast: Boolean? = null
) : Serializable
