package app.fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import app.parcel.Line
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlin.jvm.internal.p_2

/**
 * Fetcher that renders a [Line] into a bitmap.
 */
internal class LineBitmapFetcher(
    val line: Line,
    val options: u.m_2,
) : o.g_2 {

    override suspend fun a(): o.d {
        val width = (options.d.a as? v.a_2)?.f ?: 0
        val height = (options.d.b as? v.a_2)?.f ?: 0
        // Missing pixel sizes become zero, which Bitmap.createBitmap rejects.
        val baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // A missing or non-true option means the line renders in color.
        val blackAndWhite = (options.l.a["black_and_white"] as u.o_2?)
            ?.a == true

        val context = options.a
        // The font is loaded on each fetch and may be null if it cannot be resolved.
        val typeface = ResourcesCompat.getFont(context, R.font.apercuprobold)

        p_2.w(
            baseBitmap,
            context,
            line,
            blackAndWhite,
            false,
            typeface,
            20,
        )

        val bitmapDrawable = BitmapDrawable(context.resources, baseBitmap)
        // The drawable wraps the bitmap that was just drawn into, so no copy is made.
        return o.d(
            bitmapDrawable,
            false,
            2,
        )
    }
}
