/*
 * Lays out a clickable schedule card: title and duration in a row, a subline, the sections, then a
 * bottom row with the flag label and a price. Card clicks call action, while the price has its own
 * priceAction callback. Padding changes with showActions and with whether the schedule's highest
 * flag is a recommendation.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.route.mode.RecommendedSchedule
import app.compose.util.toDp
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import app.modifier.clickable

@Composable
fun ScheduleCardContent(
    scheduleInfo: ScheduleInfo,
    showActions: Boolean,
    time: LocalDateTime,
    action: () -> Unit,
    priceAction: () -> Unit,
) {
    val isRecommended = scheduleInfo.findHighestFlag() is RecommendedSchedule
    // Top padding grows to 24 dp only when the card is recommended and showActions is true;
    // otherwise it stays 16 dp, so a recommended card without actions still gets 16 dp.
    Column(
        modifier = Modifier.clickable("Schedule.card") { action() }
            .padding(top = if (isRecommended && showActions) 24.dp else 16.dp)
            .padding(start = if (showActions) 4.dp else 0.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f gives the title all the width left after the duration, which pushes the
            // duration to the end.
            Title(modifier = Modifier.weight(1f), scheduleInfo = scheduleInfo)
            Duration(Modifier.padding(start = 12.dp), scheduleInfo = scheduleInfo)
        }

        Subline(modifier = Modifier.padding(horizontal = 16.dp), scheduleInfo = scheduleInfo, time = time)
        Sections(Modifier.padding(start = 12.dp, top = 16.sp.toDp()), scheduleInfo)
        Row (
            modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.End,
        ) {
            // Weight 1f lets the flag label fill the row, which keeps the price at the end.
            MiniFlagText(
                modifier = Modifier.padding(start = 16.dp, end = 4.dp).weight(1f),
                flag = scheduleInfo.findHighestFlag(),
                showActions = showActions
            )
            Price(scheduleInfo = scheduleInfo) { priceAction() }
        }
    }
}
