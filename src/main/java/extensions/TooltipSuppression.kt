package extensions

import android.content.Context
import app.device.isScreenReaderActive

/**
 * True while a screen reader (touch exploration) is on: the overlay tooltips, which point at a
 * spot on the screen, are then left out. Without a context nothing is suppressed.
 */
fun Context?.shouldSuppress(): Boolean = this?.isScreenReaderActive() == true
