/*
 * Draws the system-language entry of a language list and sends clicks to LanguageSelectAction with
 * code 1, together with analytics and the selection callback.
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
 * Unlike the English and German rows, this row does not compare languages; it is checked only when
 * no locale is stored at all.
 */
private class SystemLanguageItem(
    private val localeValue: Locale?,
    private val analyticsViewModelValue: AnalyticsViewModel,
    private val onSelectValue: (Locale?) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val systemLanguage = stringResource(R.string.settings_language_system)
        // No stored locale means the system language is in use
        val selected = localeValue == null
        // Any non-null locale unchecks this row, even one whose language matches the device
        // language.
        return SettingsLanguage(
            modifier = Modifier.padding(horizontal = 24.dp),
            title = systemLanguage,
            checked = selected,
            onClick = LanguageSelectAction(analyticsViewModelValue, onSelectValue, 1)
        )
    }

}
