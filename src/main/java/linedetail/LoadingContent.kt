/*
 * Builds a screen body as a lambda over content padding: a list whose items come from
 * ScreenLambda.lineAction, with a pull-refresh header stacked on top. The caller's refresh state,
 * refreshing flag and time are passed straight to the header.
 */
package linedetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pullrefresh.PullRefreshHeader
import favorites.setplace.ScreenLambda
import java.time.LocalDateTime

@OptIn(ExperimentalMaterialApi::class)
internal fun LoadingContent(
    refreshState: PullRefreshState,
    refreshing: Boolean,
    time: LocalDateTime?
): @Composable (contentPadding: PaddingValues) -> Unit = { contentPadding ->
    Box {
        // pullRefresh is attached with enabled = false and user scrolling is off, so drags neither
        // scroll the list nor move the refresh state.
        LazyColumn(
            modifier = Modifier.pullRefresh(refreshState, enabled = false),
            contentPadding = contentPadding,
            userScrollEnabled = false,
            content = { ScreenLambda.lineAction(this) }
        )
        // Declared after the list, so the Box draws the header above it.
        PullRefreshHeader(
            pullRefreshState = refreshState,
            refreshing = refreshing,
            now = time
        )
    }
}
