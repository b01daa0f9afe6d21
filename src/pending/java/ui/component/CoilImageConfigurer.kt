package ui.component

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.holder.ImageRequestBuilder

/**
 * Applies a tinted placeholder, a zero fallback and circle cropping to an image request; mode 0
 * keeps the tint's alpha, any other mode forces it opaque.
 */
class CoilImageConfigurer(
    private val ctx: Context, private val tint: Color, private val mode: Int) : (ImageRequestBuilder) -> Unit {
    override fun invoke(request: ImageRequestBuilder) {
        when (mode) {
            0 -> {
                request.apply {
                    placeholder = ResourceStrings.tintedDrawable(ctx, tint)
                    fallback = 0
                    transformations = listOf(CoilCircleTransformation())
                }
            }
            else -> {
                request.apply {
                    // Copying with alpha 1.0 keeps the placeholder fully visible even when the
                    // tint itself is translucent.
                    placeholder = ResourceStrings.tintedDrawable(ctx, tint.copy(alpha = 1.0f))
                    fallback = 0
                    transformations = listOf(CoilCircleTransformation())
                }
            }
        }
    }
}
