/*
 * Draws the German entry of a language list as a SettingsLanguage row and sends clicks to
 * LanguageSelectAction with code 2, along with analytics and the selection callback.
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
 * The LazyItemScope receiver is not used; the row depends only on the constructor values and a
 * string resource.
 */
private class GermanLanguageItem(
    private val localeValue: Locale?,
    private val analyticsViewModelValue: AnalyticsViewModel,
    private val onSelectValue: (Locale?) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val germanLanguage = stringResource(R.string.settings_language_german)
        // Matches on language alone, so de-AT checks this row as well; a null locale leaves it
        // unchecked.
        val selected = localeValue?.language == Locale.GERMAN.language
        return SettingsLanguage(
            modifier = Modifier.padding(horizontal = 24.dp),
            title = germanLanguage,
            checked = selected,
            onClick = LanguageSelectAction(analyticsViewModelValue, onSelectValue, 2)
        )
    }

}
