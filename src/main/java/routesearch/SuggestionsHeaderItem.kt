/*
 * Shows the empty-search error message as a lazy-list item at full list width with a 24 dp side
 * inset. The given callback is used as the message's action.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.SearchEmptyError
import ui.component.ErrorMessage

/**
 * Suggestion list item rendering an [ErrorMessage] for [SearchEmptyError].
 */
internal class SuggestionsHeaderItem(
    private val onClick: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The error is always SearchEmptyError, and only the action varies between instances.
        ErrorMessage(
            modifier =
                with(scope) {
                    Modifier.fillParentMaxWidth()
                }
                    .padding(horizontal = 24.dp),
            error = SearchEmptyError,
            onAction = onClick
        )
    }
}
