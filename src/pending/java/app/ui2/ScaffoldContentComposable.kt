/*
 * Holds the inputs for AppMenuLayout and, when invoked inside composition, passes all of them
 * unchanged and in the same order to that composable, so it adds no layout of its own.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.startup.AnnouncementCountState

class ScaffoldContentComposable(
    private val modifier: Modifier,
    private val label: String,
    private val title: AnnouncementCountState,
    private val minLines: Int,
    private val maxLines: Int,
    private val subtitle: String,
    private val onAction1: Function0<Unit>,
    private val onAction2: Function0<Unit>,
    private val onAction3: Function0<Unit>,
    private val onAction4: Function0<Unit>,
    private val onAction5: Function0<Unit>,
    private val onAction6: Function0<Unit>,
    private val onAction7: Function0<Unit>,
    private val onAction8: Function0<Unit>,
    private val onAction9: Function0<Unit>,
    private val onAction10: Function0<Unit>,
    private val onAction11: Function0<Unit>,
    private val onAction12: Function0<Unit>
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position; since all twelve actions share the type
        // Function0<Unit>, swapping two of them would still compile but would wire each handler to
        // the wrong menu action.
        AppMenuLayout(modifier, label, title, minLines, maxLines, subtitle, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, onAction12)
    }
}
