package settings.screen

import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.Toolbar

/** The settings screen's bar: its title and the button that leaves it. */
@Composable
fun SettingsTopBar(onBackClick: () -> Unit) {
    Toolbar(title = stringResource(R.string.settings_title), iconRes = onBackClick)
}

/** The language screen's bar, raised by [elevation] once its list has scrolled. */
@Composable
fun LanguageSettingsTopBar(onBackClick: () -> Unit, elevation: Dp = AppBarDefaults.TopAppBarElevation) {
    Toolbar(title = stringResource(R.string.settings_language_title), elevation = elevation, iconRes = onBackClick)
}
