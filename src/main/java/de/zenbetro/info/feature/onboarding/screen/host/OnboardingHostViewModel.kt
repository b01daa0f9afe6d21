/*
 * Holds the settings store and timestamp source passed in, with no state or behaviour of its own.
 */
package de.zenbetro.info.feature.onboarding.screen.host

import androidx.lifecycle.ViewModel
import app.settings.SettingsStore
import app.clock.TimestampSource

class OnboardingHostViewModel(
    val settings: SettingsStore,
    val ntpTimeRepository: TimestampSource,
) : ViewModel()
