/*
 * Shows a full-screen error with ErrorIllustrationOne, sized to fill the lazy list's parent, and
 * forwards its onError callback to onRetry. It can only be invoked inside a lazy item scope.
 */
package announcements.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorIllustrationOne
import ui.fullscreen.FullscreenError

class ErrorItemOne(
        private val onRetry: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        FullscreenError(
                modifier = Modifier.fillParentMaxSize(),
                error = ErrorIllustrationOne,
                onError = { onRetry() }
        )
    }
}
