package app.util

import android.content.Context

/**
 * Whether the device counts as a tablet: its smallest screen width is at least 600dp (the
 * sw600dp bucket). Tablet layouts open sheets and dialogs fully expanded.
 */
fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
