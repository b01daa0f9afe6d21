package app.route.map

import com.google.gson.JsonObject

/** RouteLoadAction's start marker: the start sprite, shown at every zoom. */
@JvmField
val startMarkerFeature: JsonObject.() -> Unit = {
    addProperty("FEATURE_PROPERTY_SPRITE_ID", "START_MARKER_SPRITE_ID")
    addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", false)
}
