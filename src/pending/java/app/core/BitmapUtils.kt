/*
 * Bitmap and I/O helpers: bitmap configs chosen by API level, quiet closing, MIME lookup by URL
 * extension, and resolving layout dimensions to pixel sizes.
 */
package app.core

import android.graphics.Bitmap
import android.os.Build
import android.webkit.MimeTypeMap
import http.NameValueList
import java.io.Closeable
import layout.Dimension
import layout.PxDimension

internal object BitmapUtils {
    /** Valid [Bitmap.Config]s for this API level. */
    internal val SUPPORTED_CONFIGS: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // RGBA_F16 is offered only from API 26 upward.
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    internal val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    /**
     * Capacity 20 only reserves space; the list is empty, so the array has zero elements.
     */
    internal val EMPTY_STRINGS = NameValueList(ArrayList<String>(20).toTypedArray())

    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }

    /** Get the [MimeTypeMap] mime type for a URL file extension. */
    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url == null || url.isBlank()) return null
        val path = url
            .substringBefore('#')
            .substringBefore('?')
        // Example: "img/photo.png?v=2#top" drops fragment and query, keeps "photo.png" and yields
        // "png"; a name without a dot gives an empty extension.
        val filename = path
            .substringAfterLast('/', path)
            .substringAfterLast('.', "")
        return getMimeTypeFromExtension(filename)
    }

    fun Dimension.resolveSize(scale: Int): Int {
        // A PxDimension returns px whatever scale is; other dimensions map scale 1 to
        // Int.MIN_VALUE and 2 to Int.MAX_VALUE.
        return when (this@resolveSize) {
            is PxDimension -> px
            // scale is 1-based; 0 stands for a missing value
            else -> when (scale) {
                0 -> throw NullPointerException()
                1 -> Int.MIN_VALUE
                2 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
