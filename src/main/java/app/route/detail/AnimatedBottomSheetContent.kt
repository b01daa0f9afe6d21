/*
 * Extension composable that draws a bookmark reminder button with 8 dp padding, passing along the
 * item state and dismiss callback it holds; it has to be called inside an AnimatedVisibilityScope.
 */
package app.route.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedBottomSheetContent(
    private val content: ScheduleItemState,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Show() {
        BookmarkReminderButton(
            modifier = Modifier.padding(8.dp),
            item = content,
            onDismiss = onDismiss,
        )
    }
}
