/*
 * Renders a lazy-list row showing the add-calendar-event route action and forwards its selection
 * to the callback given at construction.
 */
package app.route.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.FilterState
import ui.component.RouteAction

internal class AddCalendarEventItem(private val onCalendarClick: (FilterState) -> Unit) {
    @Composable
    fun LazyItemScope.Item() {
        // fillParentMaxWidth is only available on LazyItemScope, so Item is declared as an
        // extension on it; the row spans the list's full width before padding.
        RouteAction(
            type = FilterState.ADD_CALENDAR_EVENT,
            modifier = Modifier
                .fillParentMaxWidth(1.0f)
                .padding(horizontal = 32.dp, vertical = 8.dp),
            onSelect = onCalendarClick
        )
    }
}
