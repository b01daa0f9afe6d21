package drawer

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Holds every parameter of DrawerInBackScaffold so the scaffold can be built ahead of time and
 * drawn later by calling this object.
 */
public class DrawerSurfaceHost(
    private val modifier: Modifier,
    private val state: HostStates,
    private val containerColor: Color,
    private val contentColor: Color,
    private val enabled: Boolean,
    private val elevation: Color,
    private val borderWidth: Color,
    private val header: @Composable BoxWithConstraintsScope.() -> Unit,
    private val content: @Composable () -> Unit,
    private val footer: @Composable BoxWithConstraintsScope.() -> Unit,
    private val drawerContent: @Composable BoxWithConstraintsScope.() -> Unit,
    private val overlay: @Composable BoxWithConstraintsScope.() -> Unit,
    private val background: @Composable BoxWithConstraintsScope.() -> Unit,
    private val bottomBar: @Composable BoxWithConstraintsScope.() -> Unit,
    private val onClose: () -> Unit,
) {
    /**
     * All arguments are passed through unchanged; this adds no behaviour of its own.
     */
    @Composable
    public operator fun invoke() {
        DrawerInBackScaffold(
            modifier = modifier,
            state = state,
            containerColor = containerColor,
            contentColor = contentColor,
            enabled = enabled,
            elevation = elevation,
            borderWidth = borderWidth,
            header = header,
            content = content,
            footer = footer,
            drawerContent = drawerContent,
            overlay = overlay,
            background = background,
            bottomBar = bottomBar,
            onClose = onClose
        )
    }
}
