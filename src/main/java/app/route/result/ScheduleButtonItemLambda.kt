/*
 * Shows the RouteEmptyError message as a full-width lazy-list item, with 56dp above it and 24dp at
 * each side, and passes the message's ErrorState action to the caller's onClick unchanged.
 */
package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ErrorState
import app.error.RouteEmptyError
import ui.component.ErrorMessage

@Composable
internal fun LazyItemScope.ScheduleButtonItemLambda(onClick: (ErrorState) -> Unit) {
    ErrorMessage(
        modifier = Modifier.fillParentMaxWidth()
            .padding(top = 56.dp)
            .padding(horizontal = 24.dp),
        error = RouteEmptyError,
        onAction = onClick
    )
}
