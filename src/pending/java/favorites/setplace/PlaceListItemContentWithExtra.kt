/*
 * Composable that renders items[index] as a PlaceItem filling the parent width with 24 dp
 * horizontal padding, passing recentPlaces as well as favorites and allPlaces to its click
 * handler. Clicks go to a PlaceCountHandler built from the place, the three lists, the index and
 * the total count. Item changes go to a PlaceNameSuffixCallback of kind 1, which hands onClick the
 * place with a space appended to its full name.
 */
package favorites.setplace

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.PlaceItem

@Composable
fun LazyItemScope.PlaceListItemContentWithExtra(
    index: Int,
    items: List<Place>,
    onClick: (Place) -> Unit,
    onAction: (Place, Int, Int) -> Unit,
    favorites: List<Place>,
    allPlaces: List<Place>,
    recentPlaces: List<Place>,
    totalCount: Int,
) {
    // index must lie within items, or the lookup throws.
    val place = items[index]
    PlaceItem(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(horizontal = 24.dp),
        place = place,
        true,
        onClick = PlaceCountHandler(
            onAction,
            place,
            favorites,
            allPlaces,
            recentPlaces,
            index,
            totalCount
        ),
        onItemChange = remember(onClick, place) {
            // Remembered per onClick and place, so recomposition reuses the same callback until
            // either changes.
            PlaceNameSuffixCallback(
                kind = 1,
                callback = onClick,
                place = place
            )
        }
    )
}
