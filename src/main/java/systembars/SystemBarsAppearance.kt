package systembars

import android.content.res.Resources
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sets whether the status and the navigation bar of [window] draw dark icons for a light
 * background ([lightStatusBars], [lightNavigationBars]); the bar colours stay as the window has
 * them. [theme] is the hosting activity's theme, which every caller hands over with its window.
 */
@Suppress("UNUSED_PARAMETER")
fun updateSystemBarsAppearance(window: Window, theme: Resources.Theme, lightStatusBars: Boolean, lightNavigationBars: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = lightStatusBars
    controller.isAppearanceLightNavigationBars = lightNavigationBars
}
