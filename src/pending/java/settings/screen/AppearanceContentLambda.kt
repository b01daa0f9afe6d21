/*
 * Wraps the appearance list's arguments in a composable function object that takes the scaffold's
 * inner padding, so it can be passed as Scaffold content. Invoking it composes AppearanceList with
 * that padding plus the captured list state, selected mode, toggle value and callbacks.
 */
package settings.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.settings.AppearanceMode

class AppearanceContentLambda(
    private val listState: LazyListState,
    private val selectedMode: AppearanceMode,
    private val isToggled: Boolean,
    private val onModeSelected: (AppearanceMode) -> Unit,
    private val onToggle: (Boolean) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        AppearanceList(
            innerPadding = innerPadding,
            listState = listState,
            selectedMode = selectedMode,
            isToggled = isToggled,
            onModeSelected = onModeSelected,
            onToggle = onToggle,
        )
    }
}
