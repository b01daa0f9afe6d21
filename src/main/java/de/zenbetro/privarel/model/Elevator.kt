/*
 * Holds an elevator entry mapped from JSON keys of the same names; every field is nullable and
 * defaults to null, so the adapter turns an empty JSON object into an Elevator with all fields
 * null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.DeviceStatus
import app.transit.InfoAccessMode

/**
 * Java serialization also needs the app.transit values of buttonType and state to be Serializable
 * whenever they are non-null.
 */
@JsonClass(generateAdapter = true)
data class Elevator(
    @Json(name = "lines") val lines: List<String>? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "cabinWidth") val cabinWidth: Int? = null,
    @Json(name = "cabinLength") val cabinLength: Int? = null,
    @Json(name = "doorWidth") val doorWidth: Int? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "elevatorType") val elevatorType: String? = null,
    @Json(name = "buttonType") val buttonType: InfoAccessMode? = null,
    @Json(name = "state") val state: DeviceStatus? = null,
    @Json(name = "cause") val cause: String? = null,
) : Serializable
