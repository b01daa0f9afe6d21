package styling

import android.content.res.Resources
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Applies a theme's status bar to a window that already exists (setTheme only reaches views
 * inflated later): the bar colour and whether its icons are dark. Attributes the theme leaves out
 * keep the window's current values.
 */
fun Window.applyStyle(theme: Resources.Theme) {
    val attrs = theme.obtainStyledAttributes(
        intArrayOf(android.R.attr.statusBarColor, android.R.attr.windowLightStatusBar),
    )
    try {
        val controller = WindowCompat.getInsetsController(this, decorView)
        statusBarColor = attrs.getColor(0, statusBarColor)
        controller.isAppearanceLightStatusBars = attrs.getBoolean(1, controller.isAppearanceLightStatusBars)
    } finally {
        attrs.recycle()
    }
}
