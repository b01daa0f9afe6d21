/*
 * Passes four settings state holders from the injected store to the settings screen, read once at
 * construction.
 */
package de.zenbetro.info.feature.settings.screen.settings

import androidx.lifecycle.ViewModel
import app.linecolor.AppConfig
import app.settings.SettingsRepository
import app.settings.SettingsStore

class SettingsViewModel(
    private val config: AppConfig,
    val settings: SettingsStore,
) : ViewModel() {
    /**
     * The injected store must be a SettingsRepository, or this cast throws ClassCastException
     * during construction.
     */
    val trackingAllowedState = (settings as SettingsRepository).trackingAllowedState
    val mapTrackingAllowedState = settings.mapTrackingAllowedState
    val accessibilityModeState = settings.accessibilityModeState
    val appearanceModeState = settings.appearanceModeState
}
