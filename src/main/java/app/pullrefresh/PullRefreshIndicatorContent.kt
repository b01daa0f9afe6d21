/*
 * Renders the pull-refresh indicator as a pill-bordered row holding a 20 dp indicator and an
 * optional text. While isRefreshing is true an indeterminate spinner is shown; otherwise
 * PullRefreshIndicator draws the pull progress from pullRefreshState. Both are tinted with the
 * current iconLoadingColor value. The text comes from authState and appears only while that value
 * is non-null.
 */
package app.pullrefresh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.ModifierUtils
import app.route.compose.LocalColors
import app.route.compose.LocalShapes
import app.ui.colors.AppTypography

@Composable
fun PullRefreshIndicatorContent(
    isRefreshing: Boolean,
    pullRefreshState: PullRefreshState,
    iconLoadingColor: State<Color>,
    authState: State<String?>,
) {
    Row(
        modifier =
            ModifierUtils.`darkModeBorder$default`(Modifier, 0f, LocalShapes.current.pill, 1)
                .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Spinner and pull indicator share the same 20 dp size and color, so swapping between them
        // when refreshing starts or ends keeps the row's layout unchanged.
        if (isRefreshing) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = iconLoadingColor.value,
                strokeWidth = 2.5.dp,
            )
        } else {
            PullRefreshIndicator(
                pullRefreshState,
                iconLoadingColor.value,
                modifier = Modifier.size(20.dp),
            )
        }

        // A null authState value adds no text and leaves the indicator alone in the row. Dividing
        // by fontScale cancels system font scaling: at fontScale 1.3 a 13 sp size becomes 10 sp,
        // which renders at the same pixel size that 13 sp would at scale 1.
        authState.value?.let { text ->
            val fontScale = LocalDensity.current.fontScale
            // Compensate for the font scale so the text keeps its designed size.
            val typography =
                AppTypography.bodySmallRegular.copy(
                    fontSize = AppTypography.bodySmallRegular.fontSize / fontScale,
                    lineHeight = AppTypography.bodySmallRegular.lineHeight / fontScale,
                )
            Text(
                text,
                modifier = Modifier.padding(start = 8.dp),
                color = LocalColors.current.indicatorText,
                textAlign = TextAlign.Center,
                style = typography,
            )
        }
    }
}
