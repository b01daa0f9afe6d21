/*
 * Lays out a screen in a BoxWithConstraints in three layers: the main content, a drawer slot at
 * the bottom centre, and a full-size overlay drawn last so it sits on top. While state.drawerState
 * reports open, the overlay takes taps and shows one accessible home button. Both paths call
 * onClose and then close the drawer in a coroutine on scope. When the drawer is closed the overlay
 * adds no tap or semantics handling.
 */
package drawer

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.compose.util.applyIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class DrawerBoxContent(
    private val state: HostStates,
    private val content: @Composable BoxWithConstraintsScope.() -> Unit,
    private val drawerContent: @Composable () -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onClose: () -> Unit,
) {
    /**
     * Must be called with the scope of an enclosing BoxWithConstraints, because align and
     * matchParentSize below come from that scope.
     */
    @Composable
    internal operator fun invoke(contentScope: BoxWithConstraintsScope) =
        contentScope.run {
            // Keyed on drawerState so a new state object rebuilds it. derivedStateOf makes readers
            // recompose only when isOpen flips, not on every other drawer state change.
            val drawerVisible = remember(state.drawerState) { derivedStateOf { state.drawerState.isOpen } }

            content(this)

            Box(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                drawerContent()
            }

            // Overlay that closes the drawer while it is visible
            Box(
                modifier = Modifier.matchParentSize()
                    .applyIf(
                        condition = drawerVisible.value,
                        modifier = {
                            clearAndSetSemantics(HomeButtonSemantics(context, scope, onClose, state))
                        }
                    )
                    .applyIf(
                        condition = drawerVisible.value,
                        modifier = {
                            pointerInput(scope, onClose, state) {
                                // A tap anywhere on the overlay runs onClose and then
                                // drawerState.close() in one coroutine. The pointerInput keys
                                // restart this detector if scope, onClose or state change.
                                detectTapGestures(
                                    onTap = {
                                        scope.launch {
                                            onClose()
                                            state.drawerState.close()
                                        }
                                    }
                                )
                            }
                        }
                    )
            )
        }
}
