package linedetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorIllustrationOne
import app.error.ErrorState
import app.error.GeneralError
import app.error.RouteServerError
import app.pullrefresh.PullRefreshHeader
import ui.fullscreen.FullscreenError
import java.io.IOException
import java.time.LocalDateTime

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ErrorContent(
    contentPadding: PaddingValues,
    data: RouteState,
    pullRefreshState: PullRefreshState,
    onEvent: (ErrorState) -> Unit,
    isRefreshing: Boolean,
    highlightedPoint: LocalDateTime?
) = Box {
    // Pull-to-refresh is turned off here, so the error screen reacts only through onEvent.
    FullscreenError(
        Modifier
            .pullRefresh(pullRefreshState, enabled = false)
            .padding(contentPadding),
        // No course from the server, a failed load without a connection, any other failure.
        error = when {
            data is NoData -> RouteServerError
            (data as? linedetail.GeneralError)?.throwable is IOException -> ErrorIllustrationOne
            else -> GeneralError
        },
        onError = onEvent
    )

    // The header is drawn last, so it overlays the error screen.
    PullRefreshHeader(pullRefreshState = pullRefreshState, refreshing = isRefreshing, now = highlightedPoint)
}
