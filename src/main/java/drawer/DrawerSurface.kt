/*
 * Wraps DrawerBoxContent in a Surface with the given container and content colours inside a
 * BoxWithConstraints, passing state, context, scope and onClose through unchanged.
 */
package drawer

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.BoxWithConstraints
import kotlinx.coroutines.CoroutineScope

public class DrawerSurface(
    private val containerColor: Color,
    private val contentColor: Color,
    private val state: HostStates,
    private val drawer: @Composable BoxWithConstraintsScope.() -> Unit,
    private val content: @Composable () -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onClose: () -> Unit,
) {
    @Composable
    internal operator fun invoke() {
        Surface(
            color = containerColor,
            contentColor = contentColor,
            content = {
                BoxWithConstraints {
                    // The drawer lambda becomes the full-area layer drawn first, and content
                    // becomes the bottom-centred slot. A new instance is built on each
                    // recomposition and invoked at once with this box scope.
                    DrawerBoxContent(
                        state = state,
                        content = drawer,
                        drawerContent = content,
                        context = context,
                        scope = scope,
                        onClose = onClose,
                    )(this)
                }
            },
        )
    }
}
