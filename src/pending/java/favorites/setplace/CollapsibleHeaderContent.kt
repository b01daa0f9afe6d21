/*
 * Chooses the body under the collapsible header from the current SetPlaceState. Loading shows a
 * loading view, and errors show an error view whose message matches the error type. Results show
 * the places list, while idle and any other state render nothing. The action and list callbacks
 * pass straight through to those views.
 */
package favorites.setplace

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.HeaderState
import de.zenbetro.info.repositories.database.entity.locality.Place
import errors.ErrorContent
import favorites.setplace.ErrorMessage
import messages.NetworkErrorMessage
import messages.ServerErrorMessage
import messages.UnknownErrorMessage
import search.SearchResults

internal class CollapsibleHeaderContent(
  private val state: SetPlaceState,
  private val onAction: (String) -> Unit,
  private val search: SearchResults,
  private val onResultClick: (Place, Int, Boolean) -> Unit,
  private val onResultSelect: (Place) -> Unit,
  private val onResultRemove: (Place) -> Unit,
  private val onLoadMore: () -> Unit,
) {
  @Composable
  operator fun invoke(
    scope: BoxScope,
    modifier: Modifier,
    lazyListState: LazyListState,
    contentPadding: PaddingValues,
    values: HeaderState,
  ) {
    when (val current = state) {
      is LoadingState -> LoadingContent(modifier)
      is ErrorState -> {
        // This when is an expression without an else branch, so network, server and unknown errors
        // are the only ErrorState cases.
        val message: ErrorMessage = when (current) {
          is NetworkErrorState -> NetworkErrorMessage
          is ServerErrorState -> ServerErrorMessage
          is UnknownErrorState -> UnknownErrorMessage
        }
        // onAction is shared with the results list, so error buttons and list actions reach the
        // same String callback.
        ErrorContent(modifier, message, onAction = onAction)
      }
      is ResultsState -> PlacesContent(
        modifier,
        lazyListState,
        current,
        search,
        contentPadding,
        onResultClick,
        onResultSelect,
        onResultRemove,
        onAction,
        onLoadMore,
      )
      is IdleState -> {}
      else -> {}
    }
  }
}
