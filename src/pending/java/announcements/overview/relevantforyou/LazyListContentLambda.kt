/*
 * Holds the error-state arguments so that a single invoke call renders AnnouncementsError with the
 * stored state, metered flag, list state, retry callback and header.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class LazyListContentLambda(
    val state: AnnouncementsUiState,
    val isMetered: Boolean,
    val listState: LazyListState,
    val onRetry: () -> Unit,
    val header: @Composable () -> Unit,
    val changedFlags: Int,
) {

    @Composable
    operator fun invoke() {
        AnnouncementsError(this.state, this.isMetered, this.listState, this.onRetry, this.header)
    }
}
