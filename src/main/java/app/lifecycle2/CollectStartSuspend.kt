/*
 * Applies each appearance mode emitted by the settings flow to the activity; collectLatest cancels
 * an unfinished apply when a newer mode arrives.
 */
package app.lifecycle2

import android.app.Activity
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.collectLatest

suspend fun collectStartSuspend(activity: Activity, stateHolder: StateHolder) {
    val settings = stateHolder.settings as SettingsRepository
    settings.appearanceModeState.collectLatest { appearanceMode ->
        applyAppearanceMode(activity, stateHolder, appearanceMode)
    }
}
