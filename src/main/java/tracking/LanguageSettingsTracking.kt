package tracking

import androidx.compose.runtime.Composable
import app.hvv.common.TrackScreenView
import app.ui.event.LanguageSettingsScreen as LanguageSettingsScreenView

/** Reports the language settings screen view once each time the screen is entered. */
@Composable
fun trackLanguageSettingsScreen() {
    TrackScreenView(LanguageSettingsScreenView.INSTANCE)
}
