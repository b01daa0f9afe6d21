/*
 * Builds Coil cache keys for transport type icons, line badges and raw byte data. A cached image
 * is then reused only for the same content, pixel size and dark-mode setting. Each supported data
 * kind gives a base key, and the width, height and theme suffixes are appended to it. Unsupported
 * data yields null, so the request gets no key.
 */
package app.fetch

import app.parcel.Line
import app.parcel.TransportType
import app.device.isDarkMode
import coil.key.Keyer
import coil.request.Options
import coil.size.Dimension

/**
 * Cache key generator for transport type icons and line bitmaps.
 */
internal object CacheKeyGenerator : Keyer<Any> {

    override fun key(data: Any, options: Options): String? {
        // Sizes that are not pixel dimensions count as 0, so all such requests share one size
        // suffix.
        val width = (options.size.width as? Dimension.Pixels)?.px ?: 0
        val height = (options.size.height as? Dimension.Pixels)?.px ?: 0
        val darkMode = options.context.isDarkMode()

        val baseKey = when (data) {
            is TransportType -> "key_fetcher_transportationtype_${data.id}"
            is Line -> {
                // A missing parameter and false both give false, so colour and black-and-white
                // badges get separate keys.
                val blackAndWhite = options.parameters.value<Boolean>("black_and_white") == true
                "key_fetcher_line${data.name}$blackAndWhite"
            }
            is List<*> -> {
                // A list with no TransportType yields null. Other elements are skipped, so ids 1
                // and 4 give key_fetcher_transportationtypes_1, 4 with the default separator.
                val typeKeys = data.filterIsInstance<TransportType>()
                if (typeKeys.isNotEmpty()) {
                    "key_fetcher_transportationtypes_" +
                        data.filterIsInstance<TransportType>().joinToString(transform = { it.id.toString() })
                } else null
            }
            is ByteArray -> String(data, Charsets.UTF_8)
            else -> null
        }

        // For example, type id 3 at 48x48 in dark mode yields
        // key_fetcher_transportationtype_3_48_48_true.
        return baseKey?.plus("_$width")?.plus("_$height")?.plus("_$darkMode")
    }

}
