/*
 * Builds a date-time options panel that slides down over a fading backdrop, with a done button
 * below it, and a two-tab switch between departure and arrival. All three animated layers take the
 * same visible flag, so they appear and disappear together. The panel keeps no state of its own:
 * every input and callback passes straight into DateTimeOptionsContent or DoneButtonContent.
 * DepartureArrivalSwitch turns the boolean into tab index 0 or 1 and turns a selected index back
 * into a boolean.
 */
package app.route.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.modifier.consumeClicks
import app.route.compose.HvvTheme
import ui.component.TabLayout
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf

@Composable
fun RouteResultDateTimeOptions(
    modifier: Modifier = Modifier,
    visible: Boolean,
    referenceDateTime: LocalDateTime,
    selectedDateTime: LocalDateTime,
    today: LocalDate,
    earliestSelectableConnectionDate: LocalDate,
    lastSelectableConnectionDate: LocalDate,
    isDeparture: Boolean,
    onTimeChange: (hour: Int, minute: Int) -> Unit = { _, _ ->  },
    onDateChange: (dayOfMonth: Int, monthOfYear: Int) -> Unit = { _, _ -> },
    onAction: () -> Unit = {},
    onCallback: () -> Unit = {},
    onDone: () -> Unit = {},
    onDepartureChange: (Boolean) -> Unit = {}
) {
    // The context is read here because a composition local can only be read inside a composable;
    // it is then handed down to DateTimeOptionsContent.
    val context = LocalContext.current

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The full-size backdrop in the theme colour swallows taps on the area behind the panel,
        // so nothing underneath reacts while the options are shown.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.consumeClicks(),
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedBackgroundContent.instance
        )
        // The column fills the Box so that the weighted content area gets all the height the done
        // button leaves free.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            // weight(1f) lets the options take the remaining height. They enter from a full height
            // above, so a 600 px tall area starts at -600, and they leave the same way while
            // fading.
            AnimatedVisibility(
                visible = visible, modifier = Modifier.weight(1f), enter = slideInVertically(
                    animationSpec = tween(),
                    initialOffsetY = { fullHeight ->
                        -fullHeight
                    }) + fadeIn(animationSpec = tween()), exit = slideOutVertically(
                    animationSpec = tween(),
                    targetOffsetY = { fullHeight -> -fullHeight }) + fadeOut(
                    animationSpec = tween()
                )
            ) {
                DateTimeOptionsContent(
                    isDeparture = isDeparture,
                    onDepartureChange = onDepartureChange,
                    referenceDateTime = referenceDateTime,
                    selectedDateTime = selectedDateTime,
                    today = today,
                    earliestSelectableConnectionDate = earliestSelectableConnectionDate,
                    lastSelectableConnectionDate = lastSelectableConnectionDate,
                    onDateChange = onDateChange,
                    onAction = onAction,
                    context = context,
                    onTimeChange = onTimeChange,
                    onCallback = onCallback
                )
            }
            // The done button has no weight and keeps its own height. It enters from half its
            // height above, so a 100 px button starts at -50, and it exits to twice its height
            // above, with no fade.
            AnimatedVisibility(
                visible = visible, enter = slideInVertically(animationSpec = tween(), initialOffsetY = { fullHeight ->
                    -fullHeight / 2
                }), exit = slideOutVertically(animationSpec = tween(), targetOffsetY = { fullHeight -> -fullHeight * 2 })
            ) {
                // DoneButtonContent is built around onDone, and its invoke() is called with it as
                // the receiver to draw the button.
                with(DoneButtonContent(onDone = onDone)) { invoke() }
            }
        }
    }
}

@Composable
fun DepartureArrivalSwitch(isDeparture: Boolean, onChange: (Boolean) -> Unit) {
    // The list order fixes the indices: departure is at 0 and arrival at 1, which matches
    // selectedIndex and the it == 0 check below.
    val options = persistentListOf(
        stringResource(id = R.string.route_datetime_departure),
        stringResource(id = R.string.route_datetime_arrival)
    )
    // remember, keyed on onChange and isDeparture, keeps the same lambda until either one changes.
    // Selecting tab 0 reports true, and any other index reports false.
    TabLayout(
        selectedIndex = if (isDeparture) 0 else 1,
        onTabSelected = remember(onChange, isDeparture) {
            { onChange(it == 0) }
        },
        tabTitles = options
    )
}
