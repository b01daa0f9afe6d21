/*
 * Holds a service's kind: a required JourneyMode plus optional short info, long info and model,
 * each defaulting to null, serializable and mapped to JSON by Moshi.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.JourneyMode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ServiceType(
        @Json(name = "simpleType")val simpleType: JourneyMode,
        @Json(name = "shortInfo")val shortInfo: String? = null,
        @Json(name = "longInfo")val longInfo: String? = null,
        @Json(name = "model")val model: String? = null,

) : Serializable
