/*
 * Renders a lazy list item as a settings divider with 32 dp of space above it, used as a section
 * header.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.SettingDivider

private data object LanguageSettingsHeaderLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingDivider(modifier = Modifier.padding(top = 32.dp))
    }
}
