/*
 * Shows every weekday as a chip in a horizontally scrolling row that has a scrollbar. No selection
 * state is held here: the caller passes the selected set and receives each clicked day, so a
 * chip's look changes only after the caller updates selectedWeekdays. Days follow the DayOfWeek
 * enum order, Monday to Sunday, because the list comes from Weekday.entries.
 */
package ui.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifier.scrollbar
import app.route.compose.HvvTheme
import java.time.DayOfWeek as Weekday

@Composable
fun WeekdaySelection(
    modifier: Modifier = Modifier,
    selectedWeekdays: Set<Weekday>,
    onWeekdayClick: (Weekday) -> Unit,
) {
    // One list state drives both the LazyRow and the scrollbar modifier, so the scrollbar tracks
    // the row's scroll position.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    LazyRow(
        modifier = modifier.scrollbar(
            listState,
            Orientation.Horizontal,
            HvvTheme.colors.scrollbar,
            2.dp,
        ),
        state = listState,
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
        content = {
            items(Weekday.entries.toList()) { weekday ->
                val isSelected = weekday in selectedWeekdays
                // Every chip is enabled. A day counts as selected only if it is in
                // selectedWeekdays, so an empty set shows all seven chips unselected.
                ThemedWorkaroundChip(
                    text = weekday.getShortText(),
                    onClick = { onWeekdayClick(weekday) },
                    isEnabled = true,
                    isSelected = isSelected,
                    contentPadding = ChipDefaults.defaultChipContentPadding,
                    shape = HvvTheme.shapes.chip,
                    themedWorkaroundFilterChipColors = ThemedWorkaroundFilterChipDefaults.themedWorkaroundFilterChipColors(),
                    testTag = null,
                )
            }
        },
    )
}
