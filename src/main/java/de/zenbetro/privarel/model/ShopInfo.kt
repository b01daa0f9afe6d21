/*
 * Pairs a required AstFlag shop type with a required URL; serializable and mapped to JSON by
 * Moshi.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.AstFlag
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShopInfo(
        @Json(name = "shopType")val shopType: AstFlag,
        @Json(name = "url")val url: String,

) : Serializable
