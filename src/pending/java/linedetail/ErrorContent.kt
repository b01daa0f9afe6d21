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
import app.pullrefresh.DepartureHeader
import ui.fullscreen.FullscreenError
import java.time.LocalDateTime

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ErrorContent(
    contentPadding: PaddingValues,
    state: DashboardTooltipState,
    pullRefreshState: PullRefreshState,
    onActionPerform: (ErrorState) -> Unit,
    hasCollapsingToolbar: Boolean,
    userTime: LocalDateTime?
) = Box {
    // Pull-to-refresh is turned off here, so the error screen reacts only through onActionPerform.
    FullscreenError(
        Modifier
            .pullRefresh(pullRefreshState, enabled = false)
            .padding(contentPadding),
        errorState = when (state) {
            is ClickBase -> GeneralError
            is DepartureSuccess -> ErrorIllustrationOne
            is AidaSubscriptionDetailState -> RouteServerError
        },
        onActionPerform = onActionPerform
    )

    // The header flag dayChanged receives hasCollapsingToolbar. The header is drawn last, so it
    // overlays the error screen.
    DepartureHeader(pullRefreshState = pullRefreshState, refreshing = hasCollapsingToolbar, now = userTime)
}
