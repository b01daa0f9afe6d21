/*
 * Maps each theme constant to an Android style resource. @Keep stops code shrinking from removing
 * or renaming the constants.
 */
package de.zenbetro.info.navigation

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.annotation.StyleRes
import de.eos.uptrade.android.fahrinfo.hamburg.R

@SuppressLint("HvvReferenceUsedDirectly")
@Keep
internal enum class NavigationTheme(@StyleRes val styleRes: Int) {
    HVV(R.style.Theme_HVV),
    HVV_STATUSBAR(R.style.Theme_HVV_Statusbar);

}
