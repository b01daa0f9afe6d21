// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): map
// creation options, the access token holder and the SDK's logger.
package com.mapbox.maps

import android.content.Context
import android.util.Log

/** How a MapView is created; textureView asks for a TextureView surface (the stand-in draws none). */
class MapInitOptions(val context: Context, val textureView: Boolean = false)

/** Holds the access token the maps use; the stand-in loads no tiles, so it only keeps it. */
class ResourceOptionsManager private constructor(val accessToken: String) {
    companion object {
        private var default: ResourceOptionsManager? = null

        /** The shared manager; a token given here replaces the one it holds. */
        @Synchronized
        fun getDefault(context: Context, defaultToken: String? = null): ResourceOptionsManager {
            val current = default
            if (current != null && defaultToken == null) return current
            return ResourceOptionsManager(defaultToken.orEmpty()).also { default = it }
        }
    }
}

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
