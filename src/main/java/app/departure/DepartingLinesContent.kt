/*
 * Draws a centered row of line icons, at most six, plus a more-items indicator when some lines are
 * left out. The number that fits comes from the width of the enclosing BoxWithConstraints scope.
 * Each icon gets a painter and a localized content description built from its line.
 */
package app.departure

import app.compose.util.spToDp
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.coilImagePainter
import app.parcel.Line
import app.util.formatLocalizedName
import app.route.compose.HvvTheme
import ui.component.MoreItemsIndicator
import kotlin.math.max
import kotlin.math.min

class DepartingLinesContent(
    private val lines: List<Line>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val moreIndicatorSize = spToDp(16.sp)
        val iconSize = spToDp(34.sp)
        val spacing = 8.dp
        // An item spans the icon plus half the spacing on each side. If the sizes convert to 34
        // and 16 dp, an item is 42 dp. On 300 dp, 5 lines all fit (300 / 42 ≈ 7.1), while 8 lines
        // leave (300 − 24) / 42 ≈ 6.6 slots.
        val itemWidth = iconSize + spacing
        // Leave room for the "more" indicator when not all lines fit.
        val fittingCount = (
            if (lines.size <= 6 && lines.size <= scope.maxWidth / itemWidth) {
                scope.maxWidth
            } else {
                scope.maxWidth - (moreIndicatorSize + spacing)
            }
            ) / itemWidth
        val visibleCount = min(fittingCount.toInt(), 6)
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A width narrower than the indicator slot makes the count negative, so it is clamped
            // at zero before taking lines.
            for (line in lines.take(max(0, visibleCount))) {
                Image(
                    painter = coilImagePainter(line),
                    contentDescription = formatLocalizedName(context, line),
                    modifier = Modifier
                        .padding(horizontal = spacing / 2)
                        .size(iconSize),
                    alpha = HvvTheme.opacities.emphasisHigh,
                )
            }
            // This holds exactly when the reduced-width branch above was taken, so the indicator
            // always lands in its reserved space.
            if (lines.size > 6 || lines.size > fittingCount) {
                MoreItemsIndicator(
                    Modifier.padding(horizontal = spacing / 2),
                    moreIndicatorSize,
                )
            }
        }
    }
}
