package entry

import androidx.compose.runtime.Composable
import app.hvv.common.TrackScreenView
import app.ui.event.SettingsScreen as SettingsScreenView

/** The settings screen's entry: reports the settings screen view once each time it is entered. */
@Composable
fun FeatureEntryPoint() {
    TrackScreenView(SettingsScreenView.INSTANCE)
}
