package ui.component

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.feature.support.formatDuration
import app.modifier.clickable as taggedClickable
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.Duration
import java.time.LocalDateTime

/**
 * The body of a section card: the departure time beside the start stop, the line row, the
 * intermediate stops (folded until the stop count row is tapped; each tap hands the new state to
 * [onSelect]), and the arrival time beside the destination stop. The line row reports the section
 * with its planned times, the "all stops" link with the same times and a true flag.
 */
@Composable
fun SectionCardContent(
    section: Section,
    isFirst: Boolean,
    isLast: Boolean,
    context: Context,
    onSectionTime: (Section, LocalDateTime, LocalDateTime, Boolean) -> Unit,
    onSelect: (Boolean) -> Unit,
) {
    var isExpanded by rememberSaveable(section) { mutableStateOf(false) }
    Column(Modifier.padding(vertical = 16.dp)) {
        Row(verticalAlignment = Alignment.Top) {
            SectionLineTime(Modifier.width(TimeColumnWidth), section = section, isDeparture = true)
            SectionLinePlace(Modifier.weight(1f), section = section, showStartLabel = isFirst, isStart = true)
        }
        Line(Modifier.padding(start = TimeColumnWidth), section) { shown, departure, arrival ->
            onSectionTime(shown, departure, arrival, false)
        }
        if (section.stops.isNotEmpty()) {
            val departure = section.start.plannedDepartureDateTime
            val arrival = section.dest.plannedArrivalDateTime
            // The ride's length goes beside the count when both planned times are known.
            val rideTime = if (departure != null && arrival != null) {
                formatDuration(Duration.between(departure, arrival), context)
            } else {
                ""
            }
            Text(
                text = pluralStringResource(
                    R.plurals.route_schedule_line_steps,
                    section.stops.size,
                    section.stops.size.toString(),
                    rideTime,
                ),
                modifier = Modifier
                    .padding(start = TimeColumnWidth, top = 8.dp)
                    .fillMaxWidth()
                    .taggedClickable("SectionLine.stops") {
                        isExpanded = !isExpanded
                        onSelect(isExpanded)
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = HvvTheme.colors.text,
                style = HvvTheme.typographies.copy1,
            )
        }
        Stops(Modifier.padding(start = TimeColumnWidth), section, isExpanded) { shown, departure, arrival ->
            onSectionTime(shown, departure, arrival, true)
        }
        Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
            SectionLineTime(Modifier.width(TimeColumnWidth), section = section, isDeparture = false)
            SectionLinePlace(Modifier.weight(1f), section = section, showDestinationLabel = isLast, isStart = false)
        }
    }
}

/** The width of the times at the card's start; the rows between them are indented by it. */
private val TimeColumnWidth = 100.dp
