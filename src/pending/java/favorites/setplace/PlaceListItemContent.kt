/*
 * Composable that renders items[index] as a PlaceItem filling the parent width with 24 dp
 * horizontal padding. Clicks go to a PlaceCountCallback built from the place, both lists, the
 * index and the total count, which reports the place with a count to onAction. Item changes go to
 * a PlaceNameSuffixCallback of kind 0, which hands onClick the place with a space appended to its
 * full name.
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
fun LazyItemScope.PlaceListItemContent(
    index: Int,
    items: List<Place>,
    onClick: (Place) -> Unit,
    onAction: (Place, Int, Int) -> Unit,
    favorites: List<Place>,
    allPlaces: List<Place>,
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
        onClick = PlaceCountCallback(
            onAction,
            place,
            favorites,
            allPlaces,
            index,
            totalCount
        ),
        onItemChange = remember(onClick, place) {
            // Kept in remember keyed on onClick and place, so a new callback is made only when
            // either changes.
            PlaceNameSuffixCallback(
                kind = 0,
                callback = onClick,
                place = place
            )
        }
    )
}
