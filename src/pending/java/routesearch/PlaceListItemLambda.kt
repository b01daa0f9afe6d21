/*
 * Renders one row of a lazy place list as a recent PlaceItem and picks its selection handler by
 * kind. The secondary constructor fixes kind to 0 and only accepts PrimarySearchContent. The
 * long-press callback passes through unchanged.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.locality.Place
import search.PrimarySearchContent
import search.state.SearchContent
import search.SecondarySearchContent
import ui.PlaceItem

internal class PlaceListItemLambda(
    private val places: List<Place>,
    private val onLongPress: (Place) -> Unit,
    private val onPlaceSelected: (Any?, Any?, Any?, Any?) -> Unit,
    private val results: SearchContent,
    private val mode: Int,
    private val kind: Int,
) {
    /**
     * Reorders the arguments for the primary constructor, supplying kind 0.
     */
    constructor(
        places: List<Place>,
        onLongPress: (Place) -> Unit,
        results: PrimarySearchContent,
        onPlaceSelected: (Any?, Any?, Any?, Any?) -> Unit,
        mode: Int,
    ) : this(places, onLongPress, onPlaceSelected, results, mode, 0)

    @Composable
    fun LazyItemScope.Invoke(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside places, so the caller must keep
        // index below places.size.
        val place = places[index]
        PlaceItem(
            modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
            place = place,
            isRecent = true,
            onSelect = when (kind) {
                // Kinds 0 and 1 need PrimarySearchContent, and any other kind needs
                // SecondarySearchContent. A mismatched results value makes the cast throw
                // ClassCastException.
                0 -> PlaceCountHandler(results as PrimarySearchContent, index, onPlaceSelected, mode)
                1 -> PlaceCountHandler(onPlaceSelected, results as PrimarySearchContent, index, mode, 1)
                else -> PlaceSelectHandler(onPlaceSelected, results as SecondarySearchContent, index, mode, 0)
            },
            onLongPress = onLongPress,
        )
    }
}
