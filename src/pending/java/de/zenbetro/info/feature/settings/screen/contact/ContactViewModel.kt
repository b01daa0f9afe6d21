package de.zenbetro.info.feature.settings.screen.contact

import androidx.lifecycle.ViewModel
import config.AppConfig
import config.SettingsData

/**
 * A view model for the contact screen.
 *
 * @property settings The [SettingsData] provided by the app configuration.
 */
class ContactViewModel(config: AppConfig) : ViewModel() {
    /**
     * Read once when the view model is created, so later changes to the configuration are not
     * reflected until a new instance is built.
     */
    val settings: SettingsData = config.settingsData()
}
