/*
 * Draws one row of a lazy list at a given index, either as a full-width line item for kind 0 or as
 * a padded place item otherwise. Each row is wired to a PlaceClickHandler that reports the click
 * with a position.
 */
package analytics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.LineItem
import ui.component.PlaceItem
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.parcel.Line

// Shared item content; [kind] 0 renders lines, otherwise places.
class ItemsIndexedContent(
    private val items: List<*>,
    private val onClick: Function<*>,
    private val nearbyPlaces: List<*>,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The index must be within items, and the cast fails if kind and element type
                // disagree.
                val item = items[index] as Line
                // A click reports this line, its index and the size of nearbyPlaces.
                LineItem(
                    modifier = scope.run { Modifier.fillParentMaxWidth() },
                    line = item,
                    onClick = PlaceClickHandler(
                        onClick as (Line, Int, Int) -> Unit,
                        item,
                        index,
                        nearbyPlaces,
                    ),
                )
            }

            else -> {
                val place = items[index] as Place
                // A tap reports the place at nearbyPlaces.size + index together with false; e.g.
                // index 1 after 3 nearby places gives 4.
                PlaceItem(
                    scope.run { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp),
                    place,
                    false,
                    onTap = PlaceClickHandler(
                        onClick as (Place, Int, Boolean) -> Unit,
                        place,
                        nearbyPlaces,
                        index,
                    ),
                )
            }
        }
    }
}
