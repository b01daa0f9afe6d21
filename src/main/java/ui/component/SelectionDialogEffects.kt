package ui.component

import android.content.Context
import android.view.inputmethod.InputMethodManager
import location.findActivity

/**
 * A new set of options opens the selection sheet over the screen: a soft keyboard left up by a text
 * field of that screen would cover the sheet's lower options, so it is put away.
 */
internal fun onOptionsChanged(context: Context) {
    val focused = context.findActivity()?.currentFocus ?: return
    val inputMethods = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethods.hideSoftInputFromWindow(focused.windowToken, 0)
}
