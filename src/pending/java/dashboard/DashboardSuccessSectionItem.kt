package dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bookmark.db.ConnectionItem

/**
 * Favorites row of the dashboard when loading has succeeded.
 */
internal class DashboardSuccessSectionItem(
    private val state: SuccessState,
    private val expanded: Boolean,
    private val hideEmpty: Boolean,
    private val onItemAction: (ConnectionItem, Int) -> Unit,
    private val onDismiss: (ConnectionItem) -> Unit,
    private val onClick: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        val favorites = state.favorites
        favoriteRow(
            modifier = Modifier.fillParentMaxWidth(),
            favorites = favorites,
            expanded = expanded || !hideEmpty,
            onItemAction = onItemAction,
            onDismiss = onDismiss,
            onClick = onClick
        )
    }
}
