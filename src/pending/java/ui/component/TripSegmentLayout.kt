/*
 * Lays out one stop of a trip inside a ConstraintLayoutScope: its time, an optional realtime dot,
 * a struck-through scheduled time, the station name and, at a boarding or alighting stop, the
 * platform. Each invocation resets the scope, creates five references and constrains every element
 * to them through constraint objects. A cancelled stop strikes through its texts and drops the dot
 * and scheduled time. A change in the scope's helpers hash triggers onHelpersChanged.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.util.getContext
import app.compose.util.formatDateTime
import app.compose.util.withSemantics
import app.home.dashboard.ToggleAction
import departure.CourseStop
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.util.MaterialTheme2
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.format.FormatStyle

class TripSegmentLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: ToggleAction,
    private val item: CourseStop,
    private val hideRealtimeInfo: Boolean,
    private val isCancelled: Boolean,
    private val isBoarding: Boolean,
    private val isAlighting: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // The helpers hash is read before reset so the check at the end can tell whether this
        // composition changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Resetting before createRefs lets each composition build its references and helpers
        // afresh.
        scope.reset()
        val (timeRef, scheduledTimeRef, realtimeIndicatorRef, stationRef, platformRef) = scope.createRefs()

        // The scheduled time is only shown when it differs from the current time
        val scheduledTime = if (item.scheduledTime.isEqual(item.time)) null else item.scheduledTime
        val scheduledTimeText = scheduledTime?.formatDateTime(getContext(), timeStyle = FormatStyle.SHORT)
        // Example: scheduled 10:00, actual 10:05, realtime info not hidden and stop not cancelled
        // gives true; equal times, hidden realtime info or a cancelled stop give false.
        val showScheduledTime = scheduledTimeText != null && !hideRealtimeInfo && !isCancelled

        val timeText = item.time.formatDateTime(getContext(), timeStyle = FormatStyle.SHORT)
        // Bottom padding falls to 0 dp when the scheduled time is shown, so that text can sit just
        // under this one.
        Text(
            text = timeText,
            modifier = with(scope) { Modifier.constrainAs(timeRef, TimeConstraints) }
                .padding(top = 12.dp, bottom = if (showScheduledTime) 0.dp else 12.dp),
            color = primaryTextColor(MaterialTheme2.getColors().textColor),
            textDecoration = if (isCancelled) TextDecoration.LineThrough else null,
            style = MaterialTheme2.getTypographies().bodyEmphasized
        )

        if (item.isRealtime && !hideRealtimeInfo && !isCancelled) {
            val indicatorSize = 8.sp
            // Remembered per timeRef, so the constraint object is rebuilt only when the reference
            // changes; the other constraint objects below follow the same pattern.
            val constraints = remember(timeRef) { RealtimeIndicatorConstraints(timeRef) }
            RealtimeIndicator(
                with(scope) { Modifier.constrainAs(realtimeIndicatorRef, constraints) }
                    .padding(start = 2.dp, top = spToDp(13.sp)),
                indicatorSize
            )
        }

        if (showScheduledTime) {
            val constraints = remember(timeRef) { ScheduledTimeConstraints(timeRef) }
            // The crossed-out scheduled time is hidden from accessibility services
            Text(
                text = scheduledTimeText ?: "",
                modifier = with(scope) { Modifier.constrainAs(scheduledTimeRef, constraints) }
                    .offset(y = (-2).dp)
                    .clearAndSetSemantics { },
                color = secondaryTextColor(MaterialTheme2.getColors().textColor),
                textDecoration = TextDecoration.LineThrough,
                style = MaterialTheme2.getTypographies().bodySmall
            )
        }

        val platform = item.platform
        // The platform appears only at the boarding or alighting stop, and only when the stop has
        // one.
        val showPlatform = (isBoarding || isAlighting) && platform != null
        val stationName = item.station.name ?: ""
        // Boarding is checked first, so a stop flagged for both gets the boarding description.
        val stationDescription = when {
            isBoarding -> stringResource(R.string.a11y_get_on_at_station, stationName)
            isAlighting -> stringResource(R.string.a11y_get_off_at_station, stationName)
            else -> stationName
        }
        // Boarding and alighting stops use emphasized type; stops in between use plain body type.
        val stationStyle = if (!isBoarding && !isAlighting) {
            MaterialTheme2.getTypographies().body
        } else {
            MaterialTheme2.getTypographies().bodyEmphasized
        }
        val stationDecoration = if (isCancelled) TextDecoration.LineThrough else null
        val stationColor = primaryTextColor(MaterialTheme2.getColors().textColor)
        // Keyed on showPlatform as well, because the station's constraints change with whether a
        // platform is laid out.
        val stationConstraints = remember(showPlatform, platformRef, timeRef) {
            StationConstraints(showPlatform, platformRef, timeRef)
        }
        // Start padding is 56 dp plus 76 sp in dp, so it grows with font scale; end padding
        // shrinks to 8 dp when a platform follows.
        Text(
            text = stationName,
            modifier = with(scope) { Modifier.constrainAs(stationRef, stationConstraints) }
                .padding(start = 56.dp + spToDp(76.sp), end = if (showPlatform) 8.dp else 24.dp)
                .withSemantics { contentDescription = stationDescription },
            color = stationColor,
            textDecoration = stationDecoration,
            style = stationStyle
        )

        if (showPlatform) {
            val constraints = remember(timeRef) { PlatformConstraints(timeRef) }
            // Width is held between 50 sp and 100 sp converted to dp, and the text is
            // right-aligned.
            Text(
                text = platform ?: "",
                modifier = with(scope) { Modifier.constrainAs(platformRef, constraints) }
                    .sizeIn(minWidth = spToDp(50.sp), maxWidth = spToDp(100.sp))
                    .padding(end = 24.dp),
                color = primaryTextColor(MaterialTheme2.getColors().textColor),
                textDecoration = if (isCancelled) TextDecoration.LineThrough else null,
                textAlign = TextAlign.End,
                style = MaterialTheme2.getTypographies().label
            )
        }

        // onHelpersChanged runs through SideEffect, after this composition is applied, and only
        // when the helpers hash moved.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
