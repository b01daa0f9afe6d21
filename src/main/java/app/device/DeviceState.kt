package app.device

import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager

/** Whether the app shows its dark theme now: the night mode of the current configuration. */
fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Whether a screen reader (an accessibility service that explores by touch) is on. */
fun Context.isScreenReaderActive(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

/** Whether this device has a tablet's screen: a smallest width of at least 600 dp. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
