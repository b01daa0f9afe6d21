/*
 * Wraps content in either a Toolbar or a BottomBar, chosen by an integer flag, and animates the
 * bar's elevation from the scroll state.
 */
package app.favorites2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.component.Toolbar

class ScrollAnimatedContent(private val scrollState: ScrollState, private val content: () -> Unit, private val isToolbar: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when(isToolbar) {
            // With flag 0 the toolbar rises to 4dp once the content can scroll backward and is
            // otherwise flat; any other flag gives a bottom bar at 8dp while more content lies
            // below, else 0dp.
            0 -> Toolbar(elevation = animateDpAsState(targetValue = if(!scrollState.canScrollBackward) 0.dp else 4.dp).value, content = content)
            else -> BottomBar(animateDpAsState(targetValue = if (!scrollState.canScrollForward) 0.dp else 8.dp).value, content)
        }
    }
}
