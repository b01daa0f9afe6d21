package image

import android.content.Context
import coil.memory.MemoryCache

/**
 * Builds the image loader's memory cache when the loader first needs it, sized by the library's
 * share of the memory available to this application.
 */
class ImageCacheFactory(private val context: Context) : () -> MemoryCache {
    override fun invoke(): MemoryCache = MemoryCache.Builder(context).build()
}
