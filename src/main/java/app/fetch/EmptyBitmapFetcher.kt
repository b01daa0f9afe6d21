/*
 * Produces a drawable for a list of transport types. It creates a blank ARGB bitmap at the
 * requested pixel size and hands it to drawTransportIcons. The result is reported as not sampled
 * and coming from memory.
 */
package app.fetch

import android.graphics.Bitmap
import app.helpers.drawTransportIcons
import app.parcel.TransportType
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import coil.size.Dimension

/**
 * Fetcher that draws transport icons onto an empty bitmap of the requested size.
 */
internal class EmptyBitmapFetcher(
    val values: List<TransportType>,
    val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Non-pixel dimensions become 0, and Bitmap.createBitmap throws for a width or height of
        // 0.
        val width = (options.size.width as? Dimension.Pixels)?.px ?: 0
        val height = (options.size.height as? Dimension.Pixels)?.px ?: 0
        val emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        return DrawableResult(
            drawTransportIcons(options.context, emptyBitmap, values),
            false,
            DataSource.MEMORY,
        )
    }
}
