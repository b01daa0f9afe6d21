package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.Toolbar

/** The app-info screen's bar: its title and the button that leaves it. */
@Composable
fun AppInfoTopBar(onNavigationClick: () -> Unit) {
    Toolbar(title = stringResource(R.string.settings_appinfo_title), iconRes = onNavigationClick)
}
