/*
 * Stores appearance mode 1 in the preferences file, sets up StateHolder, opens an activity and
 * checks that the default night mode becomes MODE_NIGHT_NO. Changing the stored value to 2 then
 * switches the mode to MODE_NIGHT_YES while the activity stays open. The main looper is idled
 * before each check so that posted work runs first.
 */
package app.lifecycle2

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import app.settings.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateHolderTest {
    @Test
    fun activitiesFollowTheAppearanceSetting() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // a static: earlier tests leave theirs
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // commit writes at once, so the value is in place before StateHolder is set up.
        preferences.edit().putInt(SettingsRepository.KEY_APPEARANCE_MODE, 1).commit()
        val settings = SettingsRepository(app, preferences, app.getSharedPreferences("app", Context.MODE_PRIVATE))
        StateHolder(app, settings).setup()

        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Mode 1 gives MODE_NIGHT_NO, and mode 2 below gives MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // A change in the settings reaches the activity that is already open
        preferences.edit().putInt(SettingsRepository.KEY_APPEARANCE_MODE, 2).commit()
        // Idling runs any work the change posted to the main looper before the mode is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
