package de.zenbetro.info.feature.home.screen.home

import androidx.lifecycle.ViewModel
import app.linecolor.AppConfig
import app.linecolor.DefaultConfigSingleton
import app.linecolor.FallbackConfigSingleton
import v4.StringPreferenceStore
import app.tooltip2.TooltipRepository
import ui.component.SheetValue
import app.ui.event.Analytics
import app.ui.event.CollectorOwner

class HomeViewModel(
    internal val tooltipRepository: TooltipRepository,
    private val analytics: Analytics,
    config: AppConfig,
) : ViewModel() {
    /**
     * The cast assumes preferences is a StringPreferenceStore and throws otherwise. Only "xmas"
     * selects the fallback config; any other value, a missing key included, gives the default.
     */
    internal val theme = when ((config.preferences as StringPreferenceStore).getString("homeConfig_moinTheme", "")) {
        "xmas" -> FallbackConfigSingleton.instance
        else -> DefaultConfigSingleton.instance
    }

    /**
     * Starts half expanded and is kept here for the life of this view model.
     */
    internal var sheetValue: SheetValue = SheetValue.HalfExpanded

    /**
     * The location permission was just granted from the home screen: the trackers send the user
     * properties again, so location_access reports the new state.
     */
    fun onLocationPermissionGranted() {
        (analytics as CollectorOwner).refresh()
    }
}
