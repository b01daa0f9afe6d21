/*
 * Renders one contact row of a lazy list as a ContactItem that spans the parent's width with 24 dp
 * side padding, and picks its click handler by kind. Kind 0 builds a PlaceCountHandler over
 * SearchResults, and any other kind builds a SuggestionSelectionLambda over SuggestionResults.
 * Each handler gets the item content, the row index and baseIndex.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.places.Contact
import search.state.SearchContent
import search.state.SearchResults
import search.state.SuggestionResults
import ui.component.ContactItem

class FavoriteRowContent(
    private val items: List<Contact>,
    private val itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val state: SearchContent,
    private val baseIndex: Int,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        ContactItem(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp),
            contact = items[index],
            onClick = when (kind) {
                0 -> PlaceCountHandler(
                    itemContent,
                    state as SearchResults,
                    index,
                    baseIndex,
                    0,
                )
                else -> SuggestionSelectionLambda(
                    itemContent,
                    state as SuggestionResults,
                    index,
                    baseIndex,
                    1,
                )
            },
        )
    }
}
