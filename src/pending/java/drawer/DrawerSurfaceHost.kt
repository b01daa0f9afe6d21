/*
 * Holds every argument for one DrawerInBackScaffold call and forwards them all when invoked. Most
 * fields go to a scaffold parameter with a different name, so the mapping below is the only place
 * that links the two.
 */
package drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.SnackbarHostState
import app.compose2.LoadingHostState
import app.screen.lambdas.SelectionDialogState
import tooltip.TooltipHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

public class DrawerSurfaceHost(
    private val modifier: Modifier,
    private val state: HostStates,
    private val containerColor: Color,
    private val contentColor: Color,
    private val enabled: Boolean,
    private val elevation: Color,
    private val borderWidth: Color,
    private val header: @Composable ColumnScope.() -> Unit,
    private val content: @Composable () -> Unit,
    private val footer: @Composable (LoadingHostState) -> Unit,
    private val drawerContent: @Composable (SelectionDialogState) -> Unit,
    private val overlay: @Composable (SnackbarHostState) -> Unit,
    private val background: @Composable (TooltipHostState) -> Unit,
    private val bottomBar: @Composable () -> Unit,
    private val onClose: () -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // elevation and borderWidth feed the drawer container and content colours. header becomes
        // drawerContent, footer the fullscreen loading host, drawerContent the selection host,
        // overlay the snackbar host, background the tooltip host, bottomBar the content, and
        // onClose the onNavigate callback.
        DrawerInBackScaffold(
            modifier = modifier,
            hostStates = state,
            screenContainerColor = containerColor,
            screenContentColor = contentColor,
            gesturesEnabled = enabled,
            drawerContainerColor = elevation,
            drawerContentColor = borderWidth,
            drawerContent = header,
            screenContent = content,
            fullscreenLoadingHost = footer,
            selectionHost = drawerContent,
            snackbarHost = overlay,
            tooltipHost = background,
            content = bottomBar,
            onNavigate = onClose
        )
    }
}
