/*
 * Renders a section's stop list for an animated-visibility slot, followed by an underlined link
 * text for showing all stops. Each stop becomes a SectionLineStep drawn at 100dp, and the link is
 * indented by the same 100dp so it lines up after that column. The link becomes clickable only
 * when the section's start and destination both carry planned times, in which case the click is
 * wired through SectionTimeLambda with the callback, section and those two times.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme as MaterialTheme2
import app.ui.text.ClickableText
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

/**
 * Holds the section to render and a callback taking that section plus its planned departure and
 * arrival times.
 */
internal class SectionStopsContent(
    private val section: Section,
    private val onClick: (
        Section, LocalDateTime, LocalDateTime
    ) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) = Column(
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        // Stops render in list order, and each receives the section-level cancelled flag, so a
        // cancelled section marks every one of its stops.
        section.stops.forEach { step ->
            SectionLineStep(
                width = 100.dp,
                step = step,
                cancelled = section.cancelled
            )
        }

        // The clip comes before the click modifier and the final 8dp padding comes after it, so
        // that padding lies inside the clickable area and widens the touch target beyond the text.
        ClickableText(
            text = stringResource(
                R.string.route_schedule_line_steps_all
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 100.dp,
                    top = 8.dp,
                    end = 16.dp
                )
                .clip(MaterialTheme2.shapes.clickable)
                .let { modifier ->
                    val dep =
                        section.start.plannedDepartureDateTime
                    // Departure is taken from the start stop and arrival from the destination
                    // stop, both as planned values.
                    val arr =
                        section.dest.plannedArrivalDateTime

                    // Only clickable when both planned times are known
                    when {
                        // If either time is missing, the modifier passes through unchanged: the
                        // link still shows but reacts to no taps.
                        dep == null || arr == null -> modifier

                        else -> modifier.clickable(
                            tag = "SectionLine" +
                                ".showAllStops",
                            onClick = SectionTimeLambda(
                                onClick,
                                section,
                                dep,
                                arr,
                                1
                            )
                        )
                    }
                }
                .padding(8.dp),
            color = MaterialTheme2.colors.textLink,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme2.typographies.textLink
        )
    }
}
