package app.fetch

import app.parcel.Line
import app.parcel.TransportType
import resources.ResourceStrings

/**
 * Cache key generator for transport type icons and line bitmaps.
 */
internal object CacheKeyGenerator : q.b_2<Any> {

    /**
     * Width, height and dark mode are appended so the same data at another size or theme gets its
     * own entry.
     */
    override fun a(data: Any, options: u.m_2): String? {
        val width = (options.d.a as? v.a_2)?.f ?: 0
        val height = (options.d.b as? v.a_2)?.f ?: 0
        val darkMode = ResourceStrings.isDarkMode(options.a)

        val baseKey = when (data) {
            is TransportType -> "key_fetcher_transportationtype_${data.id}"
            is Line -> {
                // The flag is part of the key because colored and black-and-white renderings
                // differ.
                val blackAndWhite = (options.l.a["black_and_white"] as u.o_2?)
                    ?.a == true
                "key_fetcher_line${data.name}$blackAndWhite"
            }
            is List<*> -> {
                // Lists without any transport type get no key, and other elements are ignored.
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
        // key_fetcher_transportationtype_34848true.
        return baseKey?.plus(width)?.plus(height)?.plus(darkMode)
    }

}
