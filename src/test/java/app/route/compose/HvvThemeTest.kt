/*
 * Checks the app's Compose theme under Robolectric, with ThemeTestApp as the application. Its
 * generatedComponent() returns an object implementing SingletonEntryPoint whose
 * settingsRepository() is the app's own lazily built SettingsRepository. Each test reads theme
 * values into local variables from inside setContent, waits for the composition to go idle, then
 * asserts on them. The contrast test needs no composition, because it calls hvvColors directly.
 */
package app.route.compose

import android.app.Application
import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsRepository
import app.ui.colors.ColorPalette
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import entrypoint.SingletonEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Hands the theme the settings through the entry point, as the application component does. */
class ThemeTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Lazy, because property initialisers run in the constructor, before the application has a
     * base context and getSharedPreferences can work. The "settings" file is the same one the
     * second test writes to.
     */
    val settings by lazy {
        SettingsRepository(this, getSharedPreferences("settings", Context.MODE_PRIVATE), getSharedPreferences("app", Context.MODE_PRIVATE))
    }
    /**
     * One anonymous object serves as both the component and the entry point, so a cast of
     * generatedComponent() to SingletonEntryPoint succeeds.
     */
    private val component = object : SingletonEntryPoint, GeneratedComponent {
        override fun settingsRepository() = settings
    }
    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ThemeTestApp::class)
class HvvThemeTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun darkModeGivesTheDarkColours() {
        // Each start value is the opposite of what is asserted, so the assertions only pass if the
        // content block really ran.
        var background = Color.Unspecified
        var dark = false
        var materialLight = true
        compose.setContent {
            // The explicit dark flag sets the scheme whatever appearance is stored.
            HvvTheme.ProvideTheme(dark = true) {
                background = HvvTheme.colors.screenBackground
                dark = HvvTheme.isInDarkMode
                // Shows that ProvideTheme also hands a dark scheme to MaterialTheme.
                materialLight = MaterialTheme.colors.isLight
            }
        }
        compose.waitForIdle()
        // DarkGreen's ULong is taken as the Color's packed value.
        assertEquals(Color(ColorPalette.DarkGreen.toULong()), background)
        assertTrue(dark)
        assertFalse(materialLight)
    }

    @Test
    fun themeFollowsTheStoredAppearance() {
        val app = ApplicationProvider.getApplicationContext<ThemeTestApp>()
        val preferences = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the stored mode is in place before the theme first
        // composes.
        preferences.edit().putInt(SettingsRepository.KEY_APPEARANCE_MODE, 2).commit()
        var dark: Boolean? = null
        // Without arguments the theme takes its mode from the stored appearance.
        compose.setContent { HvvTheme { dark = HvvTheme.isInDarkMode } }
        compose.waitForIdle()
        assertEquals(true, dark)

        // No new setContent here: the open composition must pick up the changed preference on its
        // own.
        preferences.edit().putInt(SettingsRepository.KEY_APPEARANCE_MODE, 1).commit()
        compose.waitForIdle()
        assertEquals(false, dark)
    }

    /** Text and icons stay readable on what they are drawn on, in both schemes (WCAG contrast of 3 or more). */
    @Test
    fun contentContrastsWithItsBackground() {
        // WCAG ratio of the lighter luminance plus 0.05 over the darker one plus 0.05. For white
        // on black that is 1.05 / 0.05 = 21, and equal colours give 1.
        fun contrast(a: Color, b: Color) = (maxOf(a.luminance(), b.luminance()) + 0.05f) / (minOf(a.luminance(), b.luminance()) + 0.05f)
        for (dark in listOf(false, true)) {
            // Only the non-AMOLED schemes are checked.
            val colors = hvvColors(dark, isAmoled = false)
            listOf(
                "refresh overlay" to (colors.overlayContent to colors.overlayBackground),
                "search header title" to (colors.stationSearchHeaderContent to colors.stationSearchHeaderBackground),
                "search header input" to (colors.inputText to colors.stationSearchHeaderBackground),
            ).forEach { (what, pair) -> assertTrue("$what, dark=$dark", contrast(pair.first, pair.second) >= 3f) }
        }
    }
}
