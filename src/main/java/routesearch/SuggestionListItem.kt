/*
 * Renders the current-location row of the suggestion list at full list width with a 24 dp side
 * inset. It shows the given state and passes clicks to a PlaceActionCall built from the click
 * callback.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ticket.availability.ChangeState
import favorites.setplace.PlaceActionCall
import ui.component.CurrentLocation

/**
 * Suggestion list item rendering [CurrentLocation].
 */
internal class SuggestionListItem(
    private val listState: ChangeState,
    private val onSuggestionClick: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A new PlaceActionCall is created on every recomposition from the callback, the same
        // listState and the constant 4.
        CurrentLocation(
            modifier =
                with(scope) {
                    Modifier.fillParentMaxWidth()
                }
                    .padding(horizontal = 24.dp),
            currentPlaceState = listState,
            onClick =
                PlaceActionCall(
                    onSuggestionClick,
                    listState,
                    4
                )
        )
    }
}
