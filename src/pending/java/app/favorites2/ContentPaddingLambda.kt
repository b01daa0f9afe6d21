/*
 * Adapts Content to a body slot that receives PaddingValues: it fills the available size, applies
 * the given padding, and passes on the state holder, scroll state and select and remove callbacks
 * unchanged.
 */
package app.favorites2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place

class ContentPaddingLambda(private val stateHolder: SpecialFavoritesStateHolder, private val scrollState: ScrollState, private val onSelect: (Place) -> Unit, private val onRemove: (Place) -> Unit) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Because fillMaxSize comes before padding, the content takes the whole slot and the
        // padding shrinks only its inner area.
        Content(modifier = Modifier.fillMaxSize().padding(contentPadding), stateHolder = stateHolder, scrollState = scrollState, onSelect = onSelect, onRemove = onRemove)
    }
}
