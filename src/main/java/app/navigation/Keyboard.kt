package app.navigation

import android.content.Context
import android.view.inputmethod.InputMethodManager
import location.findActivity

/**
 * Closes the soft keyboard of the activity behind [context], so that it does not stay open over the
 * next screen. True when a keyboard was open and is now closed.
 */
fun hideKeyboard(context: Context): Boolean {
    val activity = context.findActivity() ?: return false
    val focus = activity.currentFocus ?: return false
    val inputMethodManager = activity.getSystemService(InputMethodManager::class.java) ?: return false
    return inputMethodManager.hideSoftInputFromWindow(focus.windowToken, 0)
}
