/*
 * Renders a lazy-list item for picking weekdays: an outlined box with a days label above a weekday
 * selector. The selected days and the click handler both come in through the constructor. The item
 * keeps no state of its own, so a click only reaches onDaySelected, and the shown selection
 * changes only when the caller supplies a new days set.
 */
package app.alarm.timeselection

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.DayOfWeek
import ui.component.WeekdaySelection

class TimeSelectionDaysItem(
    private val days: Set<DayOfWeek>,
    private val onDaySelected: (DayOfWeek) -> Unit
) {
    /**
     * As a LazyItemScope extension, Content can only be called from inside a lazy list's item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Padding comes before border in the modifier chain, so the 40dp top gap lies outside the
        // outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .border(1.dp, HvvTheme.colors.outline, HvvTheme.shapes.outlinedTextField)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = R.string.common_days),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    color = HvvTheme.colors.secondaryText,
                    style = HvvTheme.typographies.label
                )

                // Only vertical padding is set here; the start and end insets are on the label
                // alone.
                WeekdaySelection(
                    modifier = Modifier.padding(vertical = 16.dp),
                    selectedWeekdays = days,
                    onWeekdayClick = onDaySelected
                )
            }
        }
    }
}
