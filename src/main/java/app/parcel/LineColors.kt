@file:JvmName("LineColors")

package app.parcel

import androidx.core.graphics.ColorUtils

/**
 * True for a light line colour (U3's yellow, for one), which gets dark text, icons and status bar
 * icons drawn on it; a dark colour gets light ones.
 */
fun Line.isBright(): Boolean = ColorUtils.calculateLuminance(color) > 0.5
