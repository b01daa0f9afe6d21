/*
 * Builds AnnotatedStrings that contain inline-content placeholders, and supplies the
 * InlineTextContent maps that render them, keyed by the same private ids. A caller hands a Text
 * both the string and a matching map; a placeholder whose id is missing from the map has nothing
 * to draw. buildHighlightedText can colour a pattern inside a text, and buildArrowText joins two
 * texts with an arrow. Either one can add a realtime indicator behind its text. Each placeholder
 * carries an accessibility string as its alternate text.
 */
package app.ui.realtime

import app.compose.util.spToDp
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.compose.util.withSpSize as spSizeModifier
import strings.resourceString
import ui.component.RealtimeIndicator

object RealtimeAnnotatedStringHelper {
    /**
     * These ids are the link between the appendInlineContent calls and the maps returned further
     * down.
     */
    private const val ID_REALTIME = "RealtimeAnnotateStringHelper.ID_REALTIME"
    private const val ID_ARROW = "RealtimeAnnotateStringHelper.ID_ARROW"

    fun buildHighlightedText(
        context: Context,
        text: String,
        highlightedTextPattern: String?,
        spanStyle: TextStyle?,
        spanColor: Color?,
        realtime: Boolean,
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val nonBreakingSpace = resourceString(R.string.unicode_narrow_non_breaking_space, context)
        // Highlighting happens only when pattern, style and colour are all non-null; otherwise the
        // text is appended unstyled.
        if (highlightedTextPattern != null && spanStyle != null && spanColor != null) {
            // substringBefore returns the whole text when the pattern is absent, so the text is
            // already complete and the branch below is skipped.
            builder.append(text.substringBefore(highlightedTextPattern))
            // Only the first occurrence is styled. Example: "Bus 5 to 5th" with pattern "5" gives
            // "Bus ", then a coloured "5", then " to 5th".
            if (text.indexOf(highlightedTextPattern) != -1) {
                // Keeps the span-level attributes of spanStyle and overrides only its colour.
                val highlightStyle = spanStyle.toSpanStyle().copy(color = spanColor)
                val pushedIdx = builder.pushStyle(highlightStyle)
                try {
                    builder.append(highlightedTextPattern)
                } finally {
                    // Popping in finally keeps the builder's style stack balanced even if the
                    // append throws.
                    builder.pop(pushedIdx)
                }
                builder.append(text.substringAfter(highlightedTextPattern, ""))
            }
        } else {
            builder.append(text)
        }
        if (realtime) {
            // The narrow non-breaking space keeps the indicator on the same line as the word
            // before it.
            builder.append(nonBreakingSpace)
            builder.appendInlineContent(ID_REALTIME, resourceString(R.string.a11y_realtime, context))
        }
        return builder.toAnnotatedString()
    }

    /**
     * delayed defaults to true here, which gives a non-animated indicator, while
     * realtimeInlineTextContent defaults to false.
     */
    fun realtimeInlineContentMap(
        height: TextUnit = 8.sp,
        resetColor: Color,
        delayed: Boolean = true,
    ) =
        mapOf(ID_REALTIME to realtimeInlineTextContent(height, resetColor, delayed))

    fun buildArrowText(
        context: Context,
        textStart: String,
        textEnd: String,
        realtimeStart: Boolean,
        realtimeEnd: Boolean,
    ): AnnotatedString =
        buildAnnotatedString {
            val nonBreakingSpace = resourceString(R.string.unicode_narrow_non_breaking_space, context)
            append(textStart)
            if (realtimeStart) {
                append(nonBreakingSpace)
                appendInlineContent(ID_REALTIME, resourceString(R.string.a11y_realtime, context))
            }
            // Plain spaces around the arrow let a line break there, unlike the non-breaking spaces
            // before the indicators.
            append(" ")
            appendInlineContent(ID_ARROW, resourceString(R.string.a11y_until, context))
            append(" ")
            append(textEnd)
            if (realtimeEnd) {
                append(nonBreakingSpace)
                appendInlineContent(ID_REALTIME, resourceString(R.string.a11y_realtime, context))
            }
        }

    /**
     * Includes ID_REALTIME as well, so the indicators that buildArrowText adds also render. They
     * are 8.sp and animated, because delayed is left at false.
     */
    fun getArrowInlineTextContent(resetColor: Color) =
        mapOf(
            ID_ARROW to
                InlineTextContent(
                    placeholder =
                        Placeholder(
                            width = 16.sp,
                            height = 16.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        ),
                ) {
                    // Sized to 16 through spSizeModifier to match the 16.sp placeholder.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_between_big),
                        contentDescription = null,
                        modifier = Modifier.spSizeModifier(16),
                        colorFilter = ColorFilter.tint(resetColor),
                    )
                },
            ID_REALTIME to realtimeInlineTextContent(8.sp, resetColor),
        )

    private fun realtimeInlineTextContent(
        height: TextUnit,
        resetColor: Color,
        delayed: Boolean = false,
    ): InlineTextContent {
        // The placeholder is a square with the given height as its side, aligned to the top of the
        // text.
        return InlineTextContent(
            placeholder =
                Placeholder(
                    width = height,
                    height = height,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextTop,
                ),
        ) {
            // Shifts the indicator down by a quarter of its height in dp; for 8.sp that is
            // spToDp(8.sp) / 4.
            val yOffset = spToDp(height) / 4
            RealtimeIndicator(
                modifier =
                    Modifier.offset(y = yOffset),
                size = height,
                animated = !delayed,
                color = resetColor,
            )
        }
    }
}
