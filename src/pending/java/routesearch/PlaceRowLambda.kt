/*
 * Renders one row of a lazy list as either a favorite place or a contact, chosen by kind. Kinds 0
 * and 1 draw FavoritePlace with a FavoriteClickHandler tagged with that kind. Any other kind draws
 * ContactText with a PlaceSelectHandler tagged 2. Items and the callback arrive untyped and are
 * cast per kind.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.places.Contact
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.ContactText
import ui.component.FavoritePlace

internal class PlaceRowLambda(
    private val places: List<Any>,
    private val content: Function<Unit>,
    private val mode: Int,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.Invoke(index: Int) {
        // The index must lie within places. The item's runtime type must match kind, or the casts
        // below throw ClassCastException.
        val item = places[index]
        val modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp)
        when (kind) {
            0 -> {
                val onSelect = content as (Any?, Any?, Any?, Any?) -> Unit
                FavoritePlace(
                    modifier,
                    item as Place,
                    remember(onSelect, index, mode) { FavoriteClickHandler(onSelect, index, mode, 0) },
                )
            }
            1 -> {
                val onSelect = content as (Any?, Any?, Any?, Any?) -> Unit
                FavoritePlace(
                    modifier,
                    item as Place,
                    remember(onSelect, index, mode) { FavoriteClickHandler(onSelect, index, mode, 1) },
                )
            }
            else -> {
                val contact = item as Contact
                // Here content takes three arguments. The contact is also a key, so a different
                // contact at the same index gets a new handler.
                val onSelect = content as (Any?, Any?, Any?) -> Unit
                ContactText(
                    modifier,
                    contact,
                    remember(onSelect, contact, index, mode) { PlaceSelectHandler(onSelect, contact, index, mode, 2) },
                )
            }
        }
    }
}
