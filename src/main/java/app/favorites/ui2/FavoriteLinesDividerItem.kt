package app.favorites.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.FavoritesLinesEmptyError
import ui.component.ErrorMessage

/**
 * Function to render the error message item in the list of favorite departure lines.
 *
 * @receiver The scope of the list item.
 */
internal val errorMessageItem: @Composable LazyItemScope.() -> Unit = {
    ErrorMessage(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(24.dp),
        error = FavoritesLinesEmptyError
    )
}
