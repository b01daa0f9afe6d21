package app.util

import android.content.Context
import app.device.isTablet as isTabletDevice

/**
 * Whether the device counts as a tablet: its smallest screen width is at least 600dp (the
 * sw600dp bucket). Tablet layouts open sheets and dialogs fully expanded.
 */
fun isTablet(context: Context): Boolean = context.isTabletDevice()
