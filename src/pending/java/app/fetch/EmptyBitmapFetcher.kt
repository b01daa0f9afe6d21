package app.fetch

import android.graphics.Bitmap
import app.helpers.drawTransportIcons

/**
 * Fetcher that draws transport icons onto an empty bitmap of the requested size.
 */
internal class EmptyBitmapFetcher(
    val values: List<Any>,
    val options: u.m_2,
) : o.g_2 {

    override suspend fun a(): o.d {
        // A size that is not a pixel dimension falls back to zero, which Bitmap.createBitmap
        // rejects.
        val width = (options.d.a as? v.a_2)?.f ?: 0
        val height = (options.d.b as? v.a_2)?.f ?: 0
        val emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        return o.d(
            drawTransportIcons(options.a, emptyBitmap, values),
            false,
            2,
        )
    }
}
