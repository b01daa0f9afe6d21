package ui.component

import android.content.Context
import app.navigation.hideKeyboard

/**
 * A new set of options opens the selection sheet over the screen: a soft keyboard left up by a text
 * field of that screen would cover the sheet's lower options, so it is put away.
 */
internal fun onOptionsChanged(context: Context) {
    hideKeyboard(context)
}
