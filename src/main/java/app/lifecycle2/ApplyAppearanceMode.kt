package app.lifecycle2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppearanceMode

/**
 * Puts [activity] in [appearanceMode], whose code is AppCompat's night mode. An AppCompat activity
 * gets it as its local mode; for the others it becomes the app-wide default, which the theme reads.
 */
internal fun applyAppearanceMode(activity: Activity, stateHolder: StateHolder, appearanceMode: AppearanceMode) {
    if (activity is AppCompatActivity) {
        activity.delegate.localNightMode = appearanceMode.code
    } else if (AppCompatDelegate.getDefaultNightMode() != appearanceMode.code) {
        AppCompatDelegate.setDefaultNightMode(appearanceMode.code)
    }
}
