/*
 * Reacts to a settings change by recording an analytics event and then saving the new value. The
 * constructor's type code picks the setting. Code 0 handles an appearance mode: it tracks the
 * matching event, applies the night mode through the platform where possible and through
 * AppCompat, then stores the mode code. Any other code handles a boolean toggle: it tracks a
 * toggle event and writes the value under that setting's preference key. The settings object on
 * the view model must be a SettingsRepository, or the cast throws.
 */
package settings.screen

import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import app.flow2.ComposeUtils.putBooleanPref
import app.settings.AppearanceMode
import app.settings.DarkAppearance
import app.settings.LightAppearance
import app.settings.SettingsRepository
import app.settings.SystemAppearance
import app.ui.event.AccessibilityModeEvent
import app.ui.event.DarkAppearanceEvent
import app.ui.event.LightAppearanceEvent
import app.ui.event.SelectAlert
import app.ui.event.SelectFilter
import app.ui.event.SystemAppearanceEvent
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel

/**
 * The type is fixed at construction, so one instance always handles the same setting; 0 is
 * appearance, 1 accessibility, 2 the filter toggle, and any other value the alert toggle.
 */
internal class SettingsChangeHandler(
    private val analyticsViewModelValue: AnalyticsViewModel,
    private val settingsViewModelValue: SettingsViewModel,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // The argument must match the type code (AppearanceMode for 0, Boolean otherwise), or the
        // cast throws ClassCastException before any event is tracked.
        return when (type) {
            0 -> onAppearanceMode(p1 as AppearanceMode)
            else -> onBoolean(p1 as Boolean)
        }
    }

    /**
     * The analytics event is tracked first, so it is recorded even if a later cast or system call
     * fails.
     */
    private fun onAppearanceMode(it: AppearanceMode) {
            // Both whens over the mode have no else branch, so a new AppearanceMode subtype will
            // not compile until both are extended.
            val analyticsEventAt = when (it) {
                is DarkAppearance -> DarkAppearanceEvent
                is LightAppearance -> LightAppearanceEvent
                is SystemAppearance -> SystemAppearanceEvent
            }
            analyticsViewModelValue.analytics.trackEvent(analyticsEventAt)
            // Throws ClassCastException if the settings object is not a SettingsRepository; this
            // happens after the event is already tracked.
            val settingsAt = settingsViewModelValue.settings as SettingsRepository
            // Per-app night mode is only available from API 31 on
            if (Build.VERSION.SDK_INT >= 31) {
                val uiModeManager = ContextCompat.getSystemService(settingsAt.context, UiModeManager::class.java)
                if (uiModeManager != null) {
                    // 2, 1 and 0 match UiModeManager's MODE_NIGHT_YES, MODE_NIGHT_NO and
                    // MODE_NIGHT_AUTO, so choosing Dark passes 2.
                    val nightMode = when (it) {
                        is DarkAppearance -> 2
                        is LightAppearance -> 1
                        is SystemAppearance -> 0
                    }
                    uiModeManager.setApplicationNightMode(nightMode)
                }
            }
            // The same code drives AppCompat's default night mode and is the value persisted, so a
            // stored value can be reapplied unchanged.
            val mode = it.code
            AppCompatDelegate.setDefaultNightMode(mode)
            val editor = settingsAt.preferences.edit()
            editor.putInt("key_appearance_mode", mode)
            editor.apply()
    }

    /**
     * Only reached for type codes other than 0; the same type check runs twice, once to pick the
     * event and once to pick the key.
     */
    private fun onBoolean(it: Boolean) {
        val trackingEventAt = when (type) {
            1 -> AccessibilityModeEvent(it)
            2 -> SelectFilter(it)
            else -> SelectAlert(it)
        }
        analyticsViewModelValue.analytics.trackEvent(trackingEventAt)
        // Code 2 is tracked as SelectFilter but saved under "key_tracking_allowed"; for example,
        // code 5 with true is tracked as SelectAlert(true) and saved under
        // "key_map_tracking_allowed".
        when (type) {
            1 -> putBooleanPref((settingsViewModelValue.settings as SettingsRepository).appPreferences, "key_accessibility_mode", it)
            2 -> putBooleanPref((settingsViewModelValue.settings as SettingsRepository).appPreferences, "key_tracking_allowed", it)
            else -> putBooleanPref((settingsViewModelValue.settings as SettingsRepository).appPreferences, "key_map_tracking_allowed", it)
        }
    }

}
