/*
 * Lays out the appearance screen as a composable function object: a Scaffold with AppearanceTopBar
 * on top and an AppearanceContentLambda built from the same captured values as its content.
 */
package settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.settings.AppearanceMode
import app.route.compose.HvvTheme

/**
 * topBarElevation is held as a State and only read inside the topBar lambda, so elevation changes
 * are picked up there. selectedMode and isToggled are plain values fixed at construction, so
 * showing a new value needs a new instance.
 */
class AppearanceScaffoldLambda(
    private val onBackClick: () -> Unit,
    private val topBarElevation: State<Dp>,
    private val listState: LazyListState,
    private val selectedMode: AppearanceMode,
    private val isToggled: Boolean,
    private val onModeSelected: (AppearanceMode) -> Unit,
    private val onToggle: (Boolean) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background and status bar padding are applied here and not by the caller.
        Scaffold(
            modifier = Modifier
                .background(HvvTheme.colors.background)
                .statusBarsPadding(),
            topBar = {
                AppearanceTopBar(
                    onBackClick = onBackClick,
                    elevation = topBarElevation.value,
                )
            },
            content = AppearanceContentLambda(
                listState = listState,
                selectedMode = selectedMode,
                isToggled = isToggled,
                onModeSelected = onModeSelected,
                onToggle = onToggle,
            ),
        )
    }
}
