/*
 * Draws the app language picker: a scaffold whose top bar elevation follows the list's scroll,
 * over a list with a "system" row and then one row per supported language. The selected language
 * is not kept in Compose state. It is read from AppCompatDelegate's per-app locale list, and each
 * row's click writes back to that list. LanguageSettingsScreen builds the callbacks and the
 * tracked back action. LanguageSettingsList draws the rows, decides which row is checked and wraps
 * language clicks with analytics.
 */
package settings.screen

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.hilt.navigation.compose.hiltViewModel
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import app.util.isScrolledToStart
import tracking.trackLanguageSettingsScreen
import ui.component.SettingsLanguage
import java.util.Locale

@Composable
fun LanguageSettingsScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    val viewModel: AnalyticsViewModel = hiltViewModel()

    // An empty list means the app follows the system language
    val currentLocale = AppCompatDelegate.getApplicationLocales()
        .takeIf { !it.isEmpty }
        ?.get(0)
    // The same list state goes to LanguageSettingsList, so scrolling that list drives the
    // elevation. The target is 0.dp while isScrolledToStart reports true and 8.dp otherwise, and
    // animateDpAsState eases between the two.
    val listState = rememberLazyListState()
    val topBarElevation = animateDpAsState(
        targetValue = if (listState.isScrolledToStart().value) 0.dp else 8.dp,
    )

    trackLanguageSettingsScreen()

    // A selected locale replaces the whole app locale list with a one-tag list built from
    // toLanguageTag(). A locale for German, for example, becomes the tag "de".
    Scaffold(
        modifier = modifier
            .background(HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = {
            LanguageSettingsTopBar(
                onBackClick = viewModel.wrap(
                    actionLabel = "settings_back_click",
                    mapping = "settings.back",
                    action = onBackClick,
                ),
                elevation = topBarElevation.value,
            )
        },
    ) { innerPadding ->
        LanguageSettingsList(
            innerPadding = innerPadding,
            listState = listState,
            currentLocale = currentLocale,
            onLanguageSelected = { locale: Locale ->
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(locale.toLanguageTag()),
                )
            },
        )
    }
}

/**
 * Only the first application locale is compared with each row, using full Locale equality. A
 * current locale of de-DE therefore checks no row built from a plain "de" locale.
 */
@Composable
fun LanguageSettingsList(
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    listState: LazyListState,
    currentLocale: Locale?,
    onLanguageSelected: (Locale) -> Unit,
) {
    val viewModel: AnalyticsViewModel = hiltViewModel()

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = innerPadding,
    ) {
        // This wraps the callback once per pass of the list builder. Each language row then calls
        // the wrapped action with its own locale, so the analytics event fires before
        // onLanguageSelected runs.
        val trackedOnLanguageSelected = viewModel.wrap(
            actionLabel = "language_settings_click",
            mapping = "settings.language",
            action = onLanguageSelected,
        )

        // This row is checked only when currentLocale is null, meaning the app locale list is
        // empty. Its click clears that list and is not routed through the analytics wrapper.
        item {
            SettingsLanguage(
                title = stringResource(id = R.string.settings_language_option_system),
                modifier = Modifier.padding(horizontal = 24.dp),
                checked = currentLocale == null,
                onClick = {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.getEmptyLocaleList(),
                    )
                },
            )
        }

        // The locale itself is the item key, so the entries in ALL_SUPPORTED_LANGS must be
        // distinct: LazyColumn rejects duplicate keys. A locale missing from LANG_DISPLAY_NAME
        // falls back to the string resource id returned by SecurePrefs.getLangLabel.
        items(items = AppConfig.ALL_SUPPORTED_LANGS, key = { it }) { locale ->
            SettingsLanguage(
                title = AppConfig.LANG_DISPLAY_NAME[locale]
                    ?: stringResource(id = SecurePrefs.getLangLabel(locale)),
                modifier = Modifier.padding(horizontal = 24.dp),
                checked = currentLocale == locale,
                onClick = { trackedOnLanguageSelected(locale) },
            )
        }
    }
}
