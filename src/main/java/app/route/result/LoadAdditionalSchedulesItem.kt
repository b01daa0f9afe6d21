/*
 * Draws a full-width lazy-list row, padded 2.dp vertically, that places LoadAdditionalSchedules at
 * its end and feeds it the direction, a loading flag derived from the route result state, and a
 * remembered click handler.
 */
package app.route.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.departure.SwitchingBooleanLambda
import ui.component.LoadAdditionalSchedules

class LoadAdditionalSchedulesItem(
    private val uiState: RouteResultState,
    private val isLoadingMore: Boolean,
    private val onLoadMore: (Boolean) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() = Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 2.dp
            )
    ) {
        // Only LoadingAdditional with at least one schedule can report loading. A true
        // isLoadingMore reads the earlier flag and false reads the later one, so false with
        // isLoadingAdditionalLater true yields true.
        val isLoading = when {
            uiState is LoadingAdditional && uiState.scheduleInfos.isNotEmpty() ->
                if (isLoadingMore) uiState.isLoadingAdditionalEarlier else uiState.isLoadingAdditionalLater

            else -> false
        }

        LoadAdditionalSchedules(
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            isEarlier = isLoadingMore,
            isLoading = isLoading,
            onClick = remember(uiState, onLoadMore, isLoadingMore) {
                // Remembered on uiState, onLoadMore and isLoadingMore, so recompositions that
                // change none of these reuse the same handler instance.
                SwitchingBooleanLambda(2, uiState, isLoadingMore, onLoadMore)
            }
        )
    }
}
