package systembars

import android.content.res.Resources
import android.view.Window
import androidx.core.view.WindowCompat
import styling.applyStyle

/**
 * The theme's status bar on this window (Window.applyStyle), with light icons where the screen is
 * dark under the bar ([isDarkTheme]); otherwise the icons are as the theme sets them.
 */
fun Window.applySystemBarAppearance(theme: Resources.Theme, isDarkTheme: Boolean) {
    applyStyle(theme)
    if (isDarkTheme) {
        WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = false
    }
}
