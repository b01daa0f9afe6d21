/*
 * Shows the current location entry in a lazy list at full parent width with 24 dp of horizontal
 * padding, and reports its place to onResultClick when clicked.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.CurrentLocation
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.ticket.availability.AvailableState
import app.ticket.availability.ChangeState

/**
 * Listeneintrag, der [CurrentLocation] mit dem aktuellen Suchzustand darstellt.
 */
internal class SearchResultItem(
    private val searchState: ChangeState,
    private val onResultClick: (Place) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // A click forwards a place only while searchState is an AvailableState; in any other state
        // it does nothing.
        CurrentLocation(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(
                    horizontal = 24.dp,
                    vertical = 0.dp
                ),
            currentPlaceState = searchState,
            onClick = { (searchState as? AvailableState)?.place?.let { place -> onResultClick(place) } }
        )
    }
}
