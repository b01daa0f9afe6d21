/*
 * Renders the favorites row of the dashboard's success state as one full-width lazy-list item,
 * handing the row's item-click, select and add events straight to the callbacks given to the
 * constructor.
 */
package dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place

internal class DashboardSuccessSectionItem(
    private val state: SuccessState,
    private val expanded: Boolean,
    private val hideEmpty: Boolean,
    private val onItemAction: (Place, Int) -> Unit,
    private val onDismiss: (Place) -> Unit,
    private val onClick: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        @Suppress("UNCHECKED_CAST")
        val favorites = state.favorites as List<Place>
        // The row counts as selected when expanded, or whenever empty sections are not hidden; for
        // example, expanded=false with hideEmpty=true gives false.
        FavoriteRow(
            modifier = Modifier.fillParentMaxWidth(),
            favorites = favorites,
            selected = expanded || !hideEmpty,
            onItemClick = onItemAction,
            onSelect = onDismiss,
            onAdd = onClick
        )
    }
}
