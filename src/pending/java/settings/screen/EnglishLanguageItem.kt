/*
 * Draws the English entry of a language list as a SettingsLanguage row and hands clicks to
 * LanguageSelectAction with code 3, together with the analytics view model and the selection
 * callback.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import settings.language.LanguageSelectAction
import ui.component.SettingsLanguage
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import java.util.Locale

/**
 * The stored locale is only read to mark the row as checked; the click action gets the callback,
 * not the locale.
 */
private class EnglishLanguageItem(
    private val localeValue: Locale?,
    private val analyticsViewModelValue: AnalyticsViewModel,
    private val onSelectValue: (Locale?) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val englishLanguage = stringResource(R.string.settings_language_english)
        // Only the language part is compared, so a locale such as en-GB also checks this row; a
        // null locale leaves it unchecked.
        val selected = localeValue?.language == Locale.ENGLISH.language
        return SettingsLanguage(
            modifier = Modifier.padding(horizontal = 24.dp),
            title = englishLanguage,
            checked = selected,
            onClick = LanguageSelectAction(analyticsViewModelValue, onSelectValue, 3)
        )
    }

}
