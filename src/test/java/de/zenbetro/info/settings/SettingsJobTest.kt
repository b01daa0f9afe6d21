package de.zenbetro.info.settings

import android.content.SharedPreferences
import android.os.Looper
import com.adjust.sdk.Adjust
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.settings.DarkAppearance
import app.settings.SettingsRepository
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import de.eos.uptrade.android.fahrinfo.hamburg.R
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.lifecycle.ViewModelProvider
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import host.component
import host.currentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings, opened from the drawer: each choice is kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun appPreferences() = component().provider5.get() as SharedPreferences

    private fun openSettings() {
        compose.waitForIdle()
        compose.onNode(hasTestTag("MenuSecondary.entry") and hasText("Settings")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("settings", compose.currentRoute())
    }

    /** Privacy: the app usage analysis switched on and off by a tap is the tracking consent kept in the settings. */
    @Test
    fun privacyKeepsTheTrackingConsent() {
        openSettings()
        compose.onNode(hasTestTag("SubScreenSetting.content") and hasText("Privacy")).performClick()
        compose.waitForIdle()
        assertEquals("settings/privacy", compose.currentRoute())
        // no consent yet: the analytics trackers are switched off
        compose.waitUntil(5_000) { !Adjust.isEnabled() && !FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled }
        // a tap on the row's switch, the first one of the screen
        val usageSwitch = compose.onAllNodes(hasTestTag("Switch.toggle"), useUnmergedTree = true)[0]
        usageSwitch.performTouchInput { click() }
        compose.waitForIdle()
        assertTrue(appPreferences().getBoolean("key_tracking_allowed", false))
        compose.onNode(hasContentDescription("App usage analysis\nSwitched on", substring = true)).assertExists()
        // and applied: the analytics trackers are switched on (Adjust's SDK and Firebase's collection send again)
        compose.waitUntil(5_000) { Adjust.isEnabled() && FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled }
        // another tap, a second later, switches it off again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        usageSwitch.performTouchInput { click() }
        compose.waitForIdle()
        assertFalse(appPreferences().getBoolean("key_tracking_allowed", true))
        compose.waitUntil(5_000) { !Adjust.isEnabled() }
    }

    /** Appearance: the dark theme chosen is kept and applied to the app's night mode. */
    @Test
    fun appearanceKeepsAndAppliesTheDarkTheme() {
        openSettings()
        compose.onNode(hasTestTag("SubScreenSetting.content") and hasText("Appearance")).performClick()
        compose.waitForIdle()
        assertEquals("settings/appearance", compose.currentRoute())
        compose.onNodeWithText("Appearance").assertExists() // the toolbar's title
        // the previews: as system, light, dark
        compose.onAllNodesWithTag("AppearancePreview")[2].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val settings = ViewModelProvider(compose.activity)[AppViewModel::class.java].settings as SettingsRepository
        assertEquals(DarkAppearance.INSTANCE, settings.appearanceModeState.value)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.a11y_close)).performClick()
        compose.waitForIdle()
        assertEquals("settings", compose.currentRoute())
    }

    /** Language: German chosen is the app's locale, and its texts are German. */
    @Test
    fun languageKeepsAndAppliesTheChoice() {
        openSettings()
        compose.onNode(hasTestTag("SubScreenSetting.content") and hasText("Language")).performClick()
        compose.waitForIdle()
        assertEquals("settings/language", compose.currentRoute())
        compose.onNode(hasText("Deutsch"), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        try {
            assertEquals("de", AppCompatDelegate.getApplicationLocales()[0]?.language)
            // applied: the system (the host's part here) hands the locale on and makes the screen again, in German
            RuntimeEnvironment.setQualifiers("de")
            compose.activityRule.scenario.recreate()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sprache"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }
}
