/*
 * Wraps the appearance scaffold in the app theme, choosing dark or light from the flag given at
 * call time rather than from the stored appearance mode.
 */
package settings.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.route.compose.AppTheme
import app.settings.AppearanceMode

private class CircularRevealContent(
    private val callback: () -> Unit,
    private val revealState: State<*>,
    private val listState: LazyListState,
    private val loadState: AppearanceMode,
    private val updateState: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val onSelect: (AppearanceMode) -> Unit,
) {

    @Composable
    fun invoke(
        modifier: BoxScope,
        useAlternate: Boolean,
    ) {
        AppTheme.ProvideTheme(
            dark = useAlternate,
        ) {
            // A new scaffold lambda is built on each composition from all seven stored values and
            // invoked at once, so it composes inside the theme provided just above.
            AppearanceScaffoldLambda(
                callback = callback,
                revealState = revealState,
                listState = listState,
                loadState = loadState,
                updateState = updateState,
                onToggle = onToggle,
                onSelect = onSelect,
            ).invoke()
        }
    }
}
