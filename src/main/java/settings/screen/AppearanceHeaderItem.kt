/*
 * Renders the appearance mode picker as a lazy list item with top padding, passing the stored mode
 * in and forwarding each new selection to the update callback unchanged.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.AppearanceMode

private class AppearanceHeaderItem(
    private val loadState: AppearanceMode,
    private val updateState: (AppearanceMode) -> Unit,
) {
    @Composable
    fun invoke(modifier: LazyItemScope) {
        AppearanceSelection(
            modifier = Modifier.padding(top = 32.dp),
            mode = loadState,
            onToggle = updateState,
        )
    }
}
