/*
 * Converts the track's size parameters from dp to pixels with the current density and draws the
 * track through VerticalRangeSliderTrackCanvas inside SoftwareLayer, which hands its own modifier
 * to the canvas. Default sizes and colours come from composition locals and the app theme. Each
 * parameter reaches the canvas under a different name, so changing how something is drawn means
 * following that mapping.
 */
package rangeslider

import app.route.compose.HvvTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import hardwareacceleration.SoftwareLayer
import app.route.compose.AppTheme
import app.util.isHighContrastMode
import app.util.isInDarkMode

/**
 * thumbWidth defaults to 2 under the amoled local and 0 otherwise. focusColor is Unspecified in
 * dark or high-contrast mode and is otherwise sliderActive at 20% alpha.
 */
@Suppress("INVISIBLE_MEMBER")
@Composable
fun drawTrack(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    tickFractions: List<Float>,
    thumbWidth: Float = if (AppTheme.LocalAmoled.current) 2.0f else 0f,
    trackHeight: Float,
    activeTrackHeight: Float,
    inactiveTrackHeight: Float,
    thumbHeight: Float = if (AppTheme.LocalDarkTheme.current) Float.NaN else trackHeight / 2,
    activeColor: Color = AppTheme.LocalColors.current.sliderActive,
    inactiveColor: Color = AppTheme.LocalColors.current.sliderInactive,
    tickColor: Color = AppTheme.LocalColors.current.sliderTick,
    thumbColor: Color = AppTheme.LocalColors.current.sliderThumb,
    disabledColor: Color = AppTheme.LocalColors.current.sliderDisabled,
    focusColor: Color = if (isInDarkMode() || isHighContrastMode()) Color.Unspecified
    else HvvTheme.colors.sliderActive.copy(alpha = 0.2f)
) {
    // The density comes from composition, so the pixel sizes follow the current screen.
    val density = LocalDensity.current

    // Each size is treated as a dp count and scaled by density: 4 at density 2.625 gives 10.5 px.
    val trackHeightPx = with(density) { trackHeight.dp.toPx() }
    val activeTrackHeightPx = with(density) { activeTrackHeight.dp.toPx() }
    val inactiveTrackHeightPx = with(density) { inactiveTrackHeight.dp.toPx() }
    val thumbWidthPx = with(density) { thumbWidth.dp.toPx() }
    val thumbHeightPx = with(density) { thumbHeight.dp.toPx() }

    SoftwareLayer(
        modifier,
        28,
        content = {
            VerticalRangeSliderTrackCanvas(
                innerModifier = it,
                trackWidth = trackHeight.dp,
                topFraction = maxValue,
                bottomFraction = minValue,
                lineColor = activeColor,
                secondaryLineColor = inactiveColor,
                lineWidth = inactiveTrackHeightPx,
                lowerSegmentColor = tickColor,
                glowWidth = thumbHeightPx,
                pointColorInRange = thumbColor,
                pointColorOutOfRange = disabledColor,
                values = tickFractions,
                pointSize = activeTrackHeightPx,
                outlineWidth = thumbWidthPx,
                outlineColor = focusColor,
                blurRadius = thumbHeight,
                radius = trackHeightPx
            )
        }
    )
}
