package app.route.options

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.util.isTablet
import systembars.updateSystemBarsAppearance

/**
 * Sets the system bars' icons of the activity behind [context] for the route options sheet: dark
 * icons only on a phone, with the [darkTheme] look, while the options list is scrolled away from
 * its start ([isScrolledToStart] false, so the sheet's header stands in its collapsed colour under
 * the status bar). A context that leads to no activity changes nothing.
 */
internal fun configureWindowAppearance(context: Context, darkTheme: Boolean, isScrolledToStart: Boolean) {
    var current: Context? = context
    while (current is ContextWrapper && current !is Activity) current = current.baseContext
    val activity = current as? Activity ?: return
    val window = activity.window ?: return
    val light = !isTablet(context) && !isScrolledToStart && darkTheme
    updateSystemBarsAppearance(window, activity.theme, light, light)
}
