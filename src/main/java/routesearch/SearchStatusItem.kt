package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ErrorIllustrationOne
import app.error.GeneralError as ErrorIllustrationTwo
import app.error.ErrorState
import app.error.SearchServerError as SearchServerErrorState
import search.state.GeneralError
import search.state.NoConnectionError
import search.state.SearchError
import search.state.SearchServerError
import ui.component.ErrorMessage

/**
 * The route search list's error item: the failed search's error picture and message, whose action
 * hands the error to [onItemClick].
 */
class SearchStatusItem(
    val searchError: SearchError,
    val onItemClick: (ErrorState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the three failure kinds are handled; any other SearchError throws.
        val illustration: ErrorState = when (searchError) {
            is GeneralError -> ErrorIllustrationTwo
            is SearchServerError -> SearchServerErrorState
            is NoConnectionError -> ErrorIllustrationOne
            else -> throw NoWhenBranchMatchedException()
        }
        ErrorMessage(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp),
            error = illustration,
            onAction = onItemClick,
        )
    }
}
