/*
 * Shows one current-location row in a lazy list, spanning the parent's full width with 24dp side
 * padding; its click handler is a PlaceActionCall that passes this item to onClick.
 */
package favorites.setplace

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ticket.availability.ChangeState
import ui.component.CurrentLocation

@Composable
fun LazyItemScope.LazyItemContent(
    item: ChangeState,
    onClick: (ChangeState) -> Unit,
) {
    CurrentLocation(
        Modifier
            .fillParentMaxWidth()
            .padding(horizontal = 24.dp),
        currentLocationVisualState = item,
        onCurrentLocationClicked = PlaceActionCall(
            onClick,
            item,
            0
        )
    )
}
