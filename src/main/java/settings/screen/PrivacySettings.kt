/*
 * Shows the privacy settings screen with two on/off settings and a privacy policy link.
 * PrivacySettingsScreen reads both current values from SettingsViewModel, wraps the user callbacks
 * with AnalyticsViewModel reporting, and passes plain values and lambdas down.
 * PrivacySettingsScaffold and SettingsContent keep no state, so they also work with fixed values
 * and the default no-op callbacks.
 */
package settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import app.hvv.common.TrackScreenView
import app.ui.event.PrivacySettingsScreen as PrivacySettingsScreenView
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.Toolbar
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel

@Composable
fun PrivacySettingsScreen(
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    onPrivacyPolicyClick: (isFromPrivacySettings: Boolean) -> Unit,
) {
    // Both view models come from Hilt for the current owner, so recompositions reuse the same
    // instances.
    val viewModel: SettingsViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    // Collected with the lifecycle, so each new value recomposes the screen only while it is at
    // least started; firstSetting follows trackingAllowedState and secondSetting follows
    // mapTrackingAllowedState.
    val firstSetting by viewModel.trackingAllowedState.collectAsStateWithLifecycle()
    val secondSetting by viewModel.mapTrackingAllowedState.collectAsStateWithLifecycle()
    // Reports the privacy settings screen view once each time the screen is entered.
    TrackScreenView(PrivacySettingsScreenView.INSTANCE)
    PrivacySettingsScaffold(
        modifier = modifier,
        firstSetting = firstSetting,
        secondSetting = secondSetting,
        // The back click reports under the same label and mapping as the other settings screens.
        onNavigationClick = analyticsViewModel.wrap(
            actionLabel = "settings_back_click",
            mapping = "settings.back",
            action = onNavigationClick,
        ),
        onPrivacyPolicyClick = analyticsViewModel.wrap(
            actionLabel = "privacy_policy_click",
            mapping = "settings.privacy_policy",
        ) { onPrivacyPolicyClick(true) },
        onFirstChange = SettingsChangeHandler(analyticsViewModel, viewModel, 2),
        onSecondChange = SettingsChangeHandler(analyticsViewModel, viewModel, 3)
    )
}

@Composable
fun PrivacySettingsScaffold(
    modifier: Modifier = Modifier,
    firstSetting: Boolean,
    secondSetting: Boolean,
    onNavigationClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
    onFirstChange: (newValue: Boolean) -> Unit = {},
    onSecondChange: (newValue: Boolean) -> Unit = {}
) {
    // Background comes before the status bar padding, so the theme colour also fills the area
    // behind the status bar.
    Scaffold(
        modifier = modifier
            .background(HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = { Toolbar(title = stringResource(R.string.settings_privacy), iconRes = onNavigationClick) },
        content = {
            SettingsContent(
                onClick = onPrivacyPolicyClick,
                onFirstChange = onFirstChange,
                onSecondChange = onSecondChange,
                firstSetting = firstSetting,
                secondSetting = secondSetting
            )
        }
    )
}

@Composable
fun SettingsContent(
    modifier: Modifier = Modifier,
    firstSetting: Boolean,
    secondSetting: Boolean,
    onFirstChange: (newValue: Boolean) -> Unit = {},
    onSecondChange: (newValue: Boolean) -> Unit = {},
    onClick: () -> Unit = {}
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Arguments are positional and must follow ContentItemsLambda's constructor order;
        // buildItems adds the rows to this LazyColumn's LazyListScope.
        ContentItemsLambda(
            onClick,
            onFirstChange,
            onSecondChange,
            firstSetting,
            secondSetting,
        ).buildItems(this)
    }
}
