/*
 * Checks SettingsRepository over two SharedPreferences files. Values written straight into the
 * files, bypassing the repository, show up in its state values, and a second repository reads the
 * same stored values. The announcement update time is stored and read back, and unparseable text
 * under its key reads as null rather than throwing.
 */
package app.settings

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    private val appPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @Test
    fun preferenceWritesReachTheFlows() {
        // Typed as the SettingsStore interface, so the test uses only what callers of the store
        // see.
        val settings: SettingsStore = SettingsRepository(context, preferences, appPreferences)
        // With nothing stored, the appearance is the system one.
        assertEquals(SystemAppearance.INSTANCE, settings.appearanceModeState.value)

        // commit() is synchronous, so the change is on disk before the state is read. The value 2
        // reads back as DarkAppearance.
        preferences.edit().putInt(SettingsRepository.KEY_APPEARANCE_MODE, 2).commit()
        // Map tracking lives in the second file, so both files are checked for changes.
        appPreferences.edit().putBoolean(SettingsRepository.KEY_MAP_TRACKING_ALLOWED, true).commit()

        assertEquals(DarkAppearance.INSTANCE, settings.appearanceModeState.value)
        assertTrue(settings.mapTrackingAllowedState.value)
        // A new repository reads what was kept
        assertEquals(DarkAppearance.INSTANCE, SettingsRepository(context, preferences, appPreferences).appearanceModeState.value)
    }

    @Test
    fun announcementUpdateTimeIsKeptAndGarbageReadsAsNone() {
        val settings = SettingsRepository(context, preferences, appPreferences)
        // Has non-zero seconds, so the round trip shows that seconds survive storage.
        val time = LocalDateTime.of(2024, 5, 1, 10, 15, 30)
        settings.setAnnouncementUpdateTime(time)
        assertEquals(time, settings.announcementUpdateTime)

        // Text that is not a date-time under the same key must read as null.
        preferences.edit().putString(SettingsRepository.KEY_ANNOUNCEMENT_UPDATE_DATE_TIME, "yesterday").commit()
        assertNull(settings.announcementUpdateTime)
    }
}
