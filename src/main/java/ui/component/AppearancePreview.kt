/*
 * Draws a small selectable card that previews an appearance option as a split mock-up of three
 * horizontal bars. AppearancePreview animates an outer border from its selected flag and lays out
 * two AppearancePreviewSide halves at equal width, giving each half its own selected flag. Each
 * half animates its background and bar colours between the selected and unselected palettes. Its
 * padding and corner rounding are mirrored so the left and right halves join into continuous bars
 * across the middle.
 */
package ui.component

import app.route.compose.HvvTheme
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.AppTheme

@Composable
fun AppearancePreview(
    modifier: Modifier = Modifier,
    leftSelected: Boolean,
    rightSelected: Boolean,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    // border width animates between the selected and the unselected state
    val borderThickness: Dp by animateDpAsState(if (selected) 4.dp else (-1).dp)

    // The 4dp padding comes after the border, so content stays inside the stroke, and the clip
    // then rounds that content to the inner shape before the click handler is attached.
    Column(
        modifier =
            modifier
                .border(borderThickness, HvvTheme.colors.selectionBorder, shape = HvvTheme.shapes.appearancePreview)
                .padding(4.dp)
                .clip(HvvTheme.shapes.appearancePreviewInner)
                .clickable("AppearancePreview", onClick = onClick),
        verticalArrangement = Arrangement.Top
    ) {
        // Both sides take weight 1f, so each gets half of the row width.
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start) {
            AppearancePreviewSide(
                modifier = Modifier.weight(1f),
                isLeft = true,
                selected = leftSelected
            )
            AppearancePreviewSide(
                modifier = Modifier.weight(1f),
                isLeft = false,
                selected = rightSelected
            )
        }
    }
}

@Composable
fun AppearancePreviewSide(
    modifier: Modifier = Modifier,
    isLeft: Boolean,
    selected: Boolean
) {
    // Both colours animate, so toggling selected fades between palettes rather than snapping.
    val backgroundColor by animateColorAsState(if (selected) AppTheme.colors.selectedBackground else AppTheme.colors.unselectedBackground)
    val color by animateColorAsState(if (selected) AppTheme.colors.selectedForeground else AppTheme.colors.unselectedForeground)

    // Padding is 16dp only on the outer edge and 0dp on the edge facing the other half; the left
    // side gets start 16, top 18, end 0, bottom 10, so its bars run flush into the right side's
    // bars.
    Column(
        modifier =
            modifier.background(backgroundColor)
                .padding(if (isLeft) 16.dp else 0.dp, 18.dp, if (!isLeft) {16.dp} else {0.dp}, 10.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Only the outer corners are rounded, start corners on the left side and end corners on
        // the right, so the halves read as one bar; 6dp on a 12dp height makes this first bar
        // fully round at its ends.
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(12.dp)
                    .background(
                        color,
                        shape =
                            RoundedCornerShape(
                                topStart = if (isLeft) 6.dp else 0.dp,
                                topEnd = if (isLeft) 0.dp else 6.dp,
                                bottomEnd = if (isLeft) 0.dp else 6.dp,
                                bottomStart = if (isLeft) 6.dp else 0.dp
                            )
                    )
        )
        // Sits 18dp below the first bar, with 2dp corners that are squarer than the first bar's.
        Box(
            modifier =
                Modifier.padding(top = 18.dp)
                    .fillMaxWidth()
                    .height(12.dp)
                    .background(
                        color,
                        shape =
                            RoundedCornerShape(
                                topStart = if (isLeft) 2.dp else 0.dp,
                                topEnd = if (isLeft) 0.dp else 2.dp,
                                bottomEnd = if (isLeft) 0.dp else 2.dp,
                                bottomStart = if (isLeft) 2.dp else 0.dp
                            )
                    )
        )
        // Only 6dp below the second bar, so the last two bars sit closer together than the first
        // two.
        Box(
            modifier =
                Modifier.padding(top = 6.dp)
                    .fillMaxWidth()
                    .height(12.dp)
                    .background(
                        color,
                        shape =
                            RoundedCornerShape(
                                topStart = if (isLeft) 2.dp else 0.dp,
                                topEnd = if (isLeft) 0.dp else 2.dp,
                                bottomEnd = if (isLeft) 0.dp else 2.dp,
                                bottomStart = if (isLeft) 2.dp else 0.dp
                            )
                    )
        )
    }
}
