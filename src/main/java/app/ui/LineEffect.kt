package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.WindowCompat
import app.parcel.Line
import app.parcel.isBright
import systembars.updateSystemBarsAppearance

/**
 * Styles the status bar for a screen of [line]'s disturbance alarm: light icons for a dark line
 * colour, dark icons for a bright one or for no line; the navigation bar keeps its appearance.
 * Without a hosting activity or its window nothing changes (StatusBarStyleEffect's body).
 */
fun LineEffect(context: Context, line: Line?) {
    var current: Context = context
    while (current is ContextWrapper && current !is Activity) current = current.baseContext
    val activity = current as? Activity ?: return
    val window = activity.window ?: return
    val darkLine = line != null && !line.isBright()
    val lightNavigationBars = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars
    updateSystemBarsAppearance(window, activity.theme, !darkLine, lightNavigationBars)
}
