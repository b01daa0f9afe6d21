// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): colour
// conversion for style properties.
package com.mapbox.maps.extension.style.utils

import java.util.Locale

object ColorUtils {
    /** An ARGB colour int as a style colour string: 0x80FF0000 gives "rgba(255, 0, 0, 0.502)". */
    @JvmStatic
    fun colorToRgbaString(color: Int): String {
        val alpha = (color ushr 24) / 255.0
        return String.format(
            Locale.ROOT, "rgba(%d, %d, %d, %s)",
            color shr 16 and 0xFF, color shr 8 and 0xFF, color and 0xFF,
            String.format(Locale.ROOT, "%.3f", alpha).trimEnd('0').trimEnd('.'),
        )
    }
}
