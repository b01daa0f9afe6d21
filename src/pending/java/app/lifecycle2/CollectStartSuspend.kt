package app.lifecycle2

import android.app.Activity
import app.settings.SettingsRepository
import app.helpers.FlowUtils

/**
 * Suspends until cancelled; collectLatest drops an in-progress apply when a newer appearance mode
 * arrives.
 */
suspend fun collectStartSuspend(activity: Activity, stateHolder: StateHolder) {
    val settings = stateHolder.settings as SettingsRepository
    FlowUtils.collectLatest(settings.appearanceModeState) { appearanceMode ->
        applyAppearanceMode(activity, stateHolder, appearanceMode)
    }
}
