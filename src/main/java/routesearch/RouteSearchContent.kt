/*
 * Adapts route search state and callbacks to the scaffold body. Content is called in a BoxScope
 * and renders RouteSearchScreenContent with the form state and the current place state. The list
 * state and content padding come from the caller.
 */
package routesearch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.CollapsableHeaderValues
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.ticket.availability.ChangeState
import search.state.RouteSearchFormState

/**
 * Scaffold content that renders [RouteSearchScreenContent] with the current search state.
 */
internal class RouteSearchContent(
    private val headerState: RouteSearchFormState,
    private val searchState: ChangeState,
    private val onSwapClick: () -> Unit,
    private val onFromInputClick: (Place) -> Unit,
    private val onToInputClick: (Place) -> Unit,
    private val onClearClick: (Place) -> Unit,
    private val onResultClick: (Any, Int, Int, Boolean) -> Unit,
    private val isInputState: Boolean,
) {
    @Composable
    fun BoxScope.Content(
        modifier: Modifier,
        lazyListState: LazyListState,
        contentPadding: PaddingValues,
        values: CollapsableHeaderValues,
    ) {
        // isInputState becomes the enabled flag. onResultClick is passed as onQueryChange,
        // onFromInputClick as onPlaceClick and onSwapClick as onAction.
        RouteSearchScreenContent(
            modifier = modifier,
            state = headerState,
            currentPlaceState = searchState,
            enabled = isInputState,
            contentPadding = contentPadding,
            listState = lazyListState,
            onQueryChange = onResultClick,
            onPlaceClick = onFromInputClick,
            onAction = onSwapClick,
        )
    }
}
