package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.AstFlag
import java.io.Serializable

/**
 * Both fields are required and have no defaults, so the adapter never needs a mask or the defaults
 * constructor.
 */
@JsonClass(generateAdapter = true)
data class ShopInfo(
        @EnumLabel(name = "shopType")val shopType: AstFlag,
        @EnumLabel(name = "url")val url: String,

) : Serializable
