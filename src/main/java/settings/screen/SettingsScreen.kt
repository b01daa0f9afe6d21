/*
 * Shows the top-level settings screen, with rows that lead to the privacy, appearance and language
 * sub-screens. SettingsScreen obtains the analytics view model and wraps each navigation callback,
 * including back, with an action label and a mapping key. It hands the wrapped callbacks to
 * SettingsScreenContent, which places a top bar over SettingsList. SettingsScreenContent and
 * SettingsList take plain callbacks with no-op defaults and never touch a view model, so they can
 * be composed on their own.
 */
package settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import entry.FeatureEntryPoint
import ui.component.SubScreenSetting

@Composable
fun SettingsScreen(
    onBackClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onAppearanceClick: () -> Unit,
    onLanguageClick: () -> Unit,
) {
    val viewModel: AnalyticsViewModel = hiltViewModel()

    FeatureEntryPoint()

    // Each wrap call pairs an action label with a mapping key. The returned lambda is what the row
    // calls, so tracking happens on every click before the navigation action runs.
    val trackedOnPrivacyClick = viewModel.wrap(
        actionLabel = "privacy_settings_click",
        mapping = "settings.privacy",
        action = onPrivacyClick,
    )

    val trackedOnAppearanceClick = viewModel.wrap(
        actionLabel = "appearance_settings_click",
        mapping = "settings.appearance",
        action = onAppearanceClick,
    )

    val trackedOnLanguageClick = viewModel.wrap(
        actionLabel = "language_settings_click",
        mapping = "settings.language",
        action = onLanguageClick,
    )

    // This uses the same label and mapping as the back button on the language screen, so both back
    // clicks report as one event.
    val trackedOnBackClick = viewModel.wrap(
        actionLabel = "settings_back_click",
        mapping = "settings.back",
        action = onBackClick,
    )

    SettingsScreenContent(
        onPrivacyClick = trackedOnPrivacyClick,
        onAppearanceClick = trackedOnAppearanceClick,
        onLanguageClick = trackedOnLanguageClick,
        onBackClick = trackedOnBackClick,
    )
}

@Composable
fun SettingsScreenContent(
    modifier: Modifier = Modifier,
    onPrivacyClick: () -> Unit = {},
    onAppearanceClick: () -> Unit = {},
    onLanguageClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The scaffold's inner padding is applied to the list as a Modifier padding rather than as
    // contentPadding. The list's whole area is therefore inset, and rows never scroll beneath the
    // top bar.
    Scaffold(
        modifier = modifier
            .background(HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = {
            SettingsTopBar(
                onBackClick = onBackClick,
            )
        },
    ) { innerPadding ->
        SettingsList(
            modifier = Modifier.padding(innerPadding),
            onPrivacyClick = onPrivacyClick,
            onAppearanceClick = onAppearanceClick,
            onLanguageClick = onLanguageClick,
        )
    }
}

@Composable
fun SettingsList(
    modifier: Modifier = Modifier,
    onPrivacyClick: () -> Unit = {},
    onAppearanceClick: () -> Unit = {},
    onLanguageClick: () -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // All three rows sit inside a single item block, so LazyColumn lays them out as one item.
        // They always appear in this order: privacy, appearance, language.
        item {
            SubScreenSetting(
                title = stringResource(id = R.string.settings_privacy_title),
                onClick = onPrivacyClick,
            )

            SubScreenSetting(
                title = stringResource(id = R.string.settings_appearance_title),
                onClick = onAppearanceClick,
            )

            SubScreenSetting(
                title = stringResource(id = R.string.settings_language_title),
                onClick = onLanguageClick,
            )
        }
    }
}
