/*
 * Configures a Coil image request so the loaded image is cropped to a circle and a circle in the
 * given tint is shown while it loads. Mode 0 keeps the tint's own alpha for that placeholder, and
 * any other mode forces it opaque. Both branches pass 0 to fallback and apply the same circle
 * crop.
 */
package ui.component

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

class CoilImageConfigurer(
    private val ctx: Context, private val tint: Color, private val mode: Int) : (ImageRequest.Builder) -> Unit {
    override fun invoke(request: ImageRequest.Builder) {
        when (mode) {
            0 -> {
                request.apply {
                    placeholder(tintedCircle(tint))
                    fallback(0)
                    transformations(CircleCropTransformation())
                }
            }
            else -> {
                request.apply {
                    // Only the alpha changes here, so a tint at 40% alpha gives a placeholder of
                    // the same hue at full strength.
                    placeholder(tintedCircle(tint.copy(alpha = 1.0f)))
                    fallback(0)
                    transformations(CircleCropTransformation())
                }
            }
        }
    }
}

/** The placeholder shown until the image loads: a circle in [tint] (the image is cropped round too). */
private fun tintedCircle(tint: Color) = ShapeDrawable(OvalShape()).apply { paint.color = tint.toArgb() }
