package app.pullrefresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.LocalColors
import app.route.compose.LocalShapes
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The pull-to-refresh indicator that a screen draws over its list: a pill at the top centre that
 * slides in with the pull and stays while [refreshing], with the arrow (a spinner while
 * refreshing) and, once [now] is known, when the content was updated.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PullRefreshHeader(pullRefreshState: PullRefreshState, refreshing: Boolean, now: LocalDateTime?) {
    val colors = LocalColors.current
    val iconColor = rememberUpdatedState(colors.indicatorText)
    val label = rememberUpdatedState(
        now?.let {
            stringResource(R.string.common_refreshed, it.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)))
        }
    )
    Box(
        Modifier
            .align(Alignment.TopCenter)
            .padding(top = 16.dp)
            .graphicsLayer {
                // Hidden until pulled; fully in at the refresh threshold and while refreshing.
                val shown = if (refreshing) 1f else pullRefreshState.progress.coerceIn(0f, 1f)
                alpha = shown
                translationY = (shown - 1f) * (size.height + 16.dp.toPx())
            }
            .background(colors.primary, LocalShapes.current.pill)
    ) {
        Crossfade(refreshing, animationSpec = tween(100), label = "refreshing") { isRefreshing ->
            PullRefreshIndicatorContent(isRefreshing, pullRefreshState, iconColor, label)
        }
    }
}

/** The arc and arrow head that grow with the pull. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(state: PullRefreshState, color: Color, modifier: Modifier = Modifier) {
    val arrow = remember { Path() }
    Canvas(modifier, onDraw = PullRefreshArrowDrawer(state, color, arrow))
}
