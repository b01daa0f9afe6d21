/*
 * Builds the date and time options panel for a route search: a departure/arrival switch, a
 * calendar strip, and below them a scrollable, centred time picker followed by a divider and a
 * reset text. The class holds every value and callback as a constructor field and is itself a
 * composable function of an animated visibility scope. Date changes leave through onDateChanged,
 * time changes through onTimeChanged, the switch through onChange and the reset text through
 * onNowClick, and the panel keeps no state of its own besides the scroll position.
 */
package app.route.state

import app.route.compose.HvvTheme
import android.content.Context
import color.ColorUtils2
import app.startup.DispatchLambda
import app.ui.component.calendarStrip
import app.ui.picker.timePicker
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import text.Text
import helpers.ComposableHelpers
import app.modifier.clickable as clickableTagged
import onboarding.host.OnboardingHostActions
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import de.eos.uptrade.android.fahrinfo.hamburg.R

class DateTimeOptionsContent2(
    private val isDeparture: Boolean,
    private val onChange: (Boolean) -> Unit,
    private val selectedDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val selectedDate: LocalDate,
    private val onDateChanged: (Int, LocalDate) -> Unit,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val onTimeChanged: (Int, LocalTime) -> Unit,
    private val onNowClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The current composer of the Compose runtime is read here only to look up theme colors,
     * shapes and typography.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val composer2 = currentComposer

        // Top arrangement pins the switch and calendar strip to the top, while the inner column's
        // weight takes the height that is left.
        Column(verticalArrangement = Arrangement.Top) {
            DepartureArrivalSwitch(isDeparture, onChange = onChange)
            // The strip shows selectedDateTime's date as selected and endDateTime's date as
            // minDate, and both callback objects lead to onDateChanged, the second built with the
            // argument 1.
            calendarStrip(
                selectedDate = selectedDateTime.toLocalDate(),
                minDate = endDateTime.toLocalDate(),
                startDate = startDate,
                endDate = endDate,
                allowedDateRange = selectedDate,
                startDateTime = OnboardingHostActions(onDismiss,context,endDateTime,endDate,selectedDate,onDateChanged),
                endDateTime = DateTimePickerCallback(onDateChanged,1),
            )


            // rememberScrollState keeps the offset across recompositions and is handed with a 24
            // dp size to scrollEdgeFade, and weight(1f) makes this column fill the space below the
            // strip.
            Column(
                modifier = rememberScrollState().let { scrollState ->
                    ComposableHelpers.scrollEdgeFade(
                        Modifier.verticalScroll(scrollState),
                        scrollState,
                        24.dp
                    )
                }.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The picker's shown time comes from endDateTime, and both callback objects lead
                // to onTimeChanged, the second built with the argument 2.
                timePicker(
                    selectedTime = endDateTime.toLocalTime(),
                    startDateTime = DispatchLambda(context,endDateTime,onTimeChanged,12),
                    endDateTime = DateTimePickerCallback(onTimeChanged,2),
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 72.dp)
                        .padding(top = 24.dp),
                    color = ColorUtils2.resolveColor(getColors(composer2).surface, composer2),
                    thickness = 2.dp
                )
                // Modifier order matters here: the outer 8 dp vertical padding lies outside the
                // clip and click area, while the inner 16 by 8 dp padding lies inside it, so the
                // tappable region is the text plus that inner padding, shaped by the theme shape.
                Text(
                    text = stringResource(R.string.route_datetime_reset),
                    modifier = Modifier.padding(vertical = 8.dp).clip(getShapes(composer2).shape).clickableTagged(
                        tag = "RouteResultDateTimeOptions.now",
                        onClick = onNowClick
                    ).padding(horizontal = 16.dp, vertical = 8.dp),
                    color = ColorUtils2.resolveColorWithFlags(getColors(composer2).surface, composer2, 0),
                    style = getTypographies(composer2).labelStyle
                )
            }
        }
    }
}
