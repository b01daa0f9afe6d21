package app.scroll

import androidx.compose.foundation.ScrollState

/** True once the scrollable content is scrolled to its end (or does not scroll at all). */
fun ScrollState.isScrolledToEnd(): Boolean = value >= maxValue
