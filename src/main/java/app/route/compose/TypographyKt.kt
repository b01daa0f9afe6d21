/*
 * Builds the app typography from the shared AppTypography styles and limits how far the system
 * font scale enlarges text that already renders large. Each style passes through
 * scaleForLargeFontSizes with the current Density. The Material typography gets a Roboto family in
 * five weights.
 */
package app.route.compose

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.max

import app.ui.colors.AppTypography

import de.eos.uptrade.android.fahrinfo.hamburg.R

// Text at or above the threshold is not enlarged further by the system font scale:
// it renders at its own size, but never below the threshold.
fun TextStyle.scaleForLargeFontSizes(density: Density): TextStyle {
    val threshold = 28f
    // The rendered size is an sp value times fontScale, so 24sp at fontScale 1.5 gives 36; em
    // sizes are relative and are returned unchanged.
    val scaledFontSize = fontSize.value*(if(fontSize.isSp) density.fontScale else 1f)

    if (fontSize.isEm || scaledFontSize < threshold) return this

    // calculations based on `sp`
    val includingFontScale = density.fontScale
    // Dividing by fontScale turns a rendered size into an sp value that the later font scaling
    // brings back to that size; at fontScale 1.5 the threshold becomes 18.67sp.
    val thresholdExcluding = threshold/includingFontScale

    val fontSizeExcluding = fontSize.value/includingFontScale
    // With 24sp at fontScale 1.5 the result is 18.67sp, which renders at 28. With 32sp at 1.5 it
    // is 21.33sp, which renders at 32. At fontScale 1 the size stays as it was.
    val scaledFontSizeExcluding = max(thresholdExcluding, fontSizeExcluding)
    val newFontSize = scaledFontSizeExcluding.sp

    val newLineHeight = if (fontSizeExcluding >= thresholdExcluding) {
        lineHeight // if the font size is not scaled then there is no need to scale the line height
    } else {
        when (val height = lineHeight.takeIf { it != TextUnit.Unspecified }) {
            null -> TextUnit.Unspecified
            else -> {
                // Line height shrinks by the same ratio as the font: going from 24sp to 18.67sp
                // keeps 0.78 of a 32sp line height, about 24.9sp. An unspecified line height stays
                // unspecified.
                val heightDelta = newFontSize.value/fontSize.value
                height*heightDelta
            }
        }
    }

    return copy(
        fontSize = newFontSize,
        lineHeight = newLineHeight,
    )
}

/**
 * HvvTheme passes LocalDensity.current here, so the scaling follows the current fontScale. The
 * Material button style is the same scaled button style used in the custom typography.
 */
internal fun createTypography(
    density: Density,
) = HvvTypographies(
    headline1 = AppTypography.headline1.scaleForLargeFontSizes(density),
    headline2 = AppTypography.headline2.scaleForLargeFontSizes(density),
    headline3 = AppTypography.headline3.scaleForLargeFontSizes(density),
    headline4 = AppTypography.headline4.scaleForLargeFontSizes(density),
    copy1 = AppTypography.copy1.scaleForLargeFontSizes(density),
    copy2 = AppTypography.copy2.scaleForLargeFontSizes(density),
    copy3 = AppTypography.copy3.scaleForLargeFontSizes(density),
    copy4 = AppTypography.copy4.scaleForLargeFontSizes(density),
    copy5 = AppTypography.copy5.scaleForLargeFontSizes(density),
    caption1 = AppTypography.caption1.scaleForLargeFontSizes(density),
    caption2 = AppTypography.caption2.scaleForLargeFontSizes(density),
    caption3 = AppTypography.caption3.scaleForLargeFontSizes(density),
    caption4 = AppTypography.caption4.scaleForLargeFontSizes(density),
    caption5 = AppTypography.caption5.scaleForLargeFontSizes(density),
    subline1 = AppTypography.subline1.scaleForLargeFontSizes(density),
    subline2 = AppTypography.subline2.scaleForLargeFontSizes(density),
    subline3 = AppTypography.subline3.scaleForLargeFontSizes(density),
    overline1 = AppTypography.overline1.scaleForLargeFontSizes(density),
    overline2 = AppTypography.overline2.scaleForLargeFontSizes(density),
    button = AppTypography.button.scaleForLargeFontSizes(density),
    info = AppTypography.info.scaleForLargeFontSizes(density),
    materialTypography = Typography(
        defaultFontFamily = FontFamily(
            Font(R.font.robotolight, FontWeight.Light),
            Font(R.font.robotoregular, FontWeight.Normal),
            Font(R.font.robotomedium, FontWeight.Medium),
            Font(R.font.robotobold, FontWeight.Bold),
            Font(R.font.robotoblack, FontWeight.Black),
        ),
        button = AppTypography.button.scaleForLargeFontSizes(density),
    ),
)
