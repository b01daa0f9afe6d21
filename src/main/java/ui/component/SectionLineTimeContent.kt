/*
 * Renders a section's times from a Triple of realtime flag, departure and arrival: a departure row
 * and, optionally, a struck-through arrival below it. The departure row scales with the current
 * value of the shared Animatable, so whoever animates that value drives the zoom. A multiline
 * departure label is rebuilt as an annotated string, with a style chosen per line. The section's
 * cancellation strikes through the departure, and its platform type suppresses both the arrival
 * and the realtime indicator.
 */
package ui.component

import app.compose.util.toDp

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.secondaryShade as resolveSecondary
import dates.formatDateTime
import app.route.compose.HvvTheme
import colors.ColorResolver
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import java.time.format.FormatStyle

/**
 * Holds the context used for date formatting, the Animatable read for the row scale, and the
 * section whose state decides what is drawn.
 */
internal class SectionLineTimeContent(
    private val context: Context,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val section: Section
) {

    /**
     * As an operator extension on AnimatedContentScope, this can be called as instance(times)
     * within a scope of that type.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        times: Triple<Boolean, LocalDateTime?, LocalDateTime?>
    ) {
        // The Triple's order is realtime flag, then departure, then arrival.
        val (realtime, departure, arrival) = times

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null departure gives an empty label; a multiline SHORT format may put a line break
            // inside the label.
            val departureLabel = departure?.formatDateTime(context, style = FormatStyle.SHORT, multiline = true)
                .orEmpty()

            // The arrival is kept only when a departure exists, differs from the arrival and the
            // section is not a platform type; for example, departure 10:05 and arrival 10:05 give
            // null, so no arrival line is drawn.
            val arrivalLabel = arrival
                ?.takeIf {
                    departure != null && !it.isEqual(departure) && !section.isPlatformType()
                }
                ?.formatDateTime(context, style = FormatStyle.SHORT, multiline = true)

            Row(
                modifier = Modifier
                    .scale(scale.value),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                val textColor = ColorResolver.resolve(HvvTheme.colors.text)
                val copy1 = HvvTheme.typographies.copy1
                val copy2 = HvvTheme.typographies.copy2

                // Weight with fill=false lets the text take only what it needs, up to the space
                // left beside the indicator; realtime shifts it right by 6 sp.
                Text(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .offset(x = if (realtime) 6.sp.toDp() else 0.dp),
                    text = buildAnnotatedString {
                        // A single-line label is appended as is and takes the Text's own copy1
                        // style.
                        if (!departureLabel.contains("\n")) {
                            append(departureLabel)
                        } else {
                            // Uses the smaller of the two line heights; with copy2 at 16 sp and
                            // copy1 at 20 sp, the paragraph gets 16 sp.
                            val fontSize =
                                copy2
                                    .takeIf { it.lineHeight < copy1.lineHeight }
                                    ?.lineHeight
                                    ?: copy1.lineHeight
                            withStyle(
                                ParagraphStyle(lineHeight = fontSize)
                            ) {
                                val lines = departureLabel.split("\n")
                                // Breaks are added back between lines but not after the last, so
                                // "12:30\nToday" becomes two styled spans with one break.
                                lines.forEachIndexed { index, line ->
                                    // Lines starting with a non-digit get the smaller style
                                    if (line.firstOrNull()?.isDigit() == false) {
                                        withStyle(copy2.toSpanStyle()) {
                                            append(line)
                                        }
                                    } else {
                                        withStyle(copy1.toSpanStyle()) {
                                            append(line)
                                        }
                                    }
                                    if (index != lines.lastIndex) {
                                        append("\n")
                                    }
                                }
                            }
                        }
                    },
                    color = textColor,
                    textAlign = TextAlign.Center,
                    textDecoration = if (section.cancelled) TextDecoration.LineThrough else null,
                    style = HvvTheme.typographies.copy1
                )

                // The indicator appears only for realtime, non-platform sections; its 6 sp top
                // padding, converted to dp, lines it up with the text.
                if (realtime && !section.isPlatformType()) {
                    RealtimeIndicator(
                        size = 8.sp,
                        modifier = Modifier
                            .padding(
                                start = 2.dp,
                                top = 6.sp.toDp()
                            )
                            .offset(x = if (realtime) 6.sp.toDp() else 0.dp)
                    )
                }
            }

            // The arrival sits under the row in the secondary text shade and is always struck
            // through.
            arrivalLabel?.let {
                Text(
                    text = it,
                    color = resolveSecondary(HvvTheme.colors.text),
                    textDecoration = TextDecoration.LineThrough,
                    textAlign = TextAlign.Center,
                    style = HvvTheme.typographies.headline2
                )
            }
        }
    }
}
