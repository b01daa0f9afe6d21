/*
 * Holds the app's fixed text styles in one singleton, each pairing a bundled font resource with a
 * size and a line height in sp. The styles are built once, when the object is first accessed, and
 * every caller then shares the same instances. Because sp follows the user's font-scale setting,
 * each size and its line height scale together and keep their ratio.
 */
package app.ui.colors

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * The suppression covers the literal sp values below, which are the style definitions themselves
 * rather than values to pull out as named constants.
 */
@Suppress("MagicNumber")
object AppTypography {
    /**
     * Same 20sp size as headlineSharp, but with a 24sp line height instead of 28sp, so swapping
     * one for the other changes vertical spacing.
     */
    val headlineLarge = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotobold)),
        fontSize = 20.sp,
        lineHeight = 24.sp,
    )
    val titleMedium = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotobold)),
        fontSize = 16.sp,
        lineHeight = 19.sp,
    )
    val titleSmall = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotobold)),
        fontSize = 14.sp,
        lineHeight = 16.sp,
    )
    val headlineSharp = TextStyle(
        fontFamily = FontFamily(Font(R.font.sharpgroteskmedium20)),
        fontSize = 20.sp,
        lineHeight = 28.sp,
    )
    val bodyLarge = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoregular)),
        fontSize = 16.sp,
        lineHeight = 23.sp,
    )
    /**
     * Same font and 16sp size as bodyLarge; only the line height differs, 18sp against 23sp, which
     * packs multi-line text more tightly.
     */
    val bodyMedium = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoregular)),
        fontSize = 16.sp,
        lineHeight = 18.sp,
    )
    val labelLarge = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotomedium)),
        fontSize = 14.sp,
        lineHeight = 16.sp,
    )
    /**
     * Line height equals font size here, as in labelSmall, displayMedium and displayLarge, so
     * wrapped lines get no added spacing between them.
     */
    val labelSmallBold = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotobold)),
        fontSize = 10.sp,
        lineHeight = 10.sp,
    )
    val labelSmall = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoregular)),
        fontSize = 10.sp,
        lineHeight = 10.sp,
    )
    val labelMedium = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotomedium)),
        fontSize = 12.sp,
        lineHeight = 14.sp,
    )
    val displaySmall = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoblack)),
        fontSize = 22.sp,
        lineHeight = 25.sp,
    )
    val labelLargeBlack = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoblack)),
        fontSize = 14.sp,
        lineHeight = 16.sp,
    )
    val displayMedium = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoblack)),
        fontSize = 30.sp,
        lineHeight = 30.sp,
    )
    val displayLarge = TextStyle(
        fontFamily = FontFamily(Font(R.font.apercuprobold)),
        fontSize = 45.sp,
        lineHeight = 45.sp,
    )
    val bodySmall = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoregular)),
        fontSize = 14.sp,
        lineHeight = 16.sp,
    )
    val titleBoldMedium = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotobold)),
        fontSize = 16.sp,
        lineHeight = 22.sp,
    )
    val bodyLargeSharp = TextStyle(
        fontFamily = FontFamily(Font(R.font.sharpgroteskbook15)),
        fontSize = 16.sp,
        lineHeight = 20.sp,
    )
    /**
     * Uses the same font resource as headlineMediumSharp, but at 16sp instead of 35sp.
     */
    val titleLargeSharp = TextStyle(
        fontFamily = FontFamily(Font(R.font.sharpgroteskmedium25)),
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )
    val headlineMediumSharp = TextStyle(
        fontFamily = FontFamily(Font(R.font.sharpgroteskmedium25)),
        fontSize = 35.sp,
        lineHeight = 37.sp,
    )
    /**
     * Matches titleMedium in its 16sp size and 19sp line height; only the Roboto font resource
     * differs.
     */
    val titleMediumMedium = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotomedium)),
        fontSize = 16.sp,
        lineHeight = 19.sp,
    )
    val bodySmallRegular = TextStyle(
        fontFamily = FontFamily(Font(R.font.robotoregular)),
        fontSize = 12.sp,
        lineHeight = 14.sp,
    )
}
