/*
 * Lays out the time selection screen as a LazyColumn that uses the caller's modifier, list state
 * and padding. The list content comes from FavoritesListContent in mode 0, built from the seven
 * values this class holds.
 */
package app.alarm.timeselection

import model.timeframe.Disturbance
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import layout.plus
import ui.component.CollapsableHeaderValues

class TimeSelectionScaffold(
    val expandedItems: Set<DayOfWeek>,
    val onSelect: (DayOfWeek) -> Unit,
    val time: List<Disturbance>,
    val onSort: (Int) -> Unit,
    val onDragContent: (UInt) -> Unit,
    val onTimeSelected: (UInt) -> Unit,
    val sortOrder: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        contentModifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        headerValues: CollapsableHeaderValues
    ) {
        // The caller's padding is combined with an extra 12 dp at the bottom and 16 dp on each
        // horizontal side.
        val padding = contentPadding
            .plus(PaddingValues(bottom = 12.dp))
            .plus(PaddingValues(horizontal = 16.dp))

        // A new content object is created on each composition; it adds two items, the weekdays
        // first and then the periods.
        LazyColumn(
            modifier = contentModifier,
            state = state,
            contentPadding = padding,
            content = FavoritesListContent(
                expandedItems,
                onSelect,
                time,
                onSort,
                onDragContent,
                onTimeSelected,
                sortOrder
            )
        )
    }
}
