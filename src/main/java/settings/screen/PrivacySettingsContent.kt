/*
 * Adapts two flags and three callbacks into a call to the shared settings content, using the
 * content padding it receives as the modifier.
 */
package settings.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PrivacySettingsContent(
    private val onThemeChecked: () -> Unit,
    private val onCheck: (Boolean) -> Unit,
    private val onTermsChecked: (Boolean) -> Unit,
    private val loadState: Boolean,
    private val updateState: Boolean,
) {
    @Composable
    fun invoke(contentPadding: PaddingValues) {
        // loadState and onCheck drive the first setting, updateState and onTermsChecked the
        // second, and onThemeChecked becomes the click handler.
        SettingsContent(
            modifier = Modifier.padding(contentPadding),
            firstSetting = loadState,
            secondSetting = updateState,
            onFirstChange = onCheck,
            onSecondChange = onTermsChecked,
            onClick = onThemeChecked,
        )
    }
}
