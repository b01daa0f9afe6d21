/*
 * Renders one line badge into a new bitmap sized to the request and returns it to Coil as a
 * drawable. The black_and_white request parameter and a bold font resource are passed to
 * drawLineBadge. drawLineBadge gets the bitmap to draw on, and its return value is not used.
 */
package app.fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import app.parcel.Line
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import coil.size.Dimension
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Fetcher that renders a [Line] into a bitmap.
 */
internal class LineBitmapFetcher(
    val line: Line,
    val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Non-pixel sizes become 0, which Bitmap.createBitmap rejects.
        val width = (options.size.width as? Dimension.Pixels)?.px ?: 0
        val height = (options.size.height as? Dimension.Pixels)?.px ?: 0
        val baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // This is the same parameter CacheKeyGenerator puts into its key, so cached entries match
        // the colour mode that was drawn.
        val blackAndWhite = options.parameters.value<Boolean>("black_and_white") == true

        val context = options.context
        // ResourcesCompat.getFont can return null, and the typeface is passed on as it is.
        val typeface = ResourcesCompat.getFont(context, R.font.apercuprobold)

        drawLineBadge(
            baseBitmap,
            context,
            line,
            blackAndWhite,
            typeface,
            20,
        )

        val bitmapDrawable = BitmapDrawable(context.resources, baseBitmap)
        // false marks the image as not sampled, and MEMORY reports that it was generated locally.
        return DrawableResult(
            bitmapDrawable,
            false,
            DataSource.MEMORY,
        )
    }
}
