/*
 * Draws the body of one of three list screens from a UI state, chosen by screenIndex: line
 * selection, favorite-line search or station search. The state and the select callback are stored
 * untyped and cast in drawContent to the types each screen needs. That means screenIndex must
 * match the kinds of uiState and onSelect passed in. invoke only forwards to drawContent.
 */
package app.disturbance2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.parcel.Line
import analytics.AnalyticsState
import analytics.AnnouncementListContent
import analytics.Idle
import analytics.Loaded
import analytics.SearchSuccess
import app.error.ErrorState
import app.error.LineLoadError
import app.error.LineSearchEmptyError
import app.error.LineServerError
import app.error.SearchEmptyError
import app.error.SearchLoadError
import app.error.SearchServerError
import ui.component.CollapsableHeaderValues
import smex.FailureState
import smex.GeneralFailure
import smex.InitialState
import smex.ResultsState
import smex.SmexBase
import smex.Content as StationSearchContent
import smex.StationSearchState
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.fullscreen.FullscreenError

// screenIndex: 0 line selection, 1 add favorite line, otherwise (3) station search; the route via
// search's kind 2 is created nowhere and is gone from it
class ScaffoldContent(
    val uiState: Any?,
    val onAction: (ErrorState) -> Unit,
    val onSelect: Function<*>,
    val screenIndex: Int,
) {

    /**
     * Station search takes a three-argument select callback. Any index other than 0 or 1 reaches
     * the station branch, so 3 marks that branch.
     */
    constructor(
        stationSearchState: StationSearchState,
        onSelect: Function3<*, *, *, *>,
        onAction: (ErrorState) -> Unit,
    ) : this(stationSearchState, onAction, onSelect, 3)

    @Composable
    operator fun invoke(
        scope: BoxScope,
        modifier: Modifier,
        state: LazyListState,
        values: PaddingValues,
        headerValues: CollapsableHeaderValues,
    ) {
        drawContent(scope, modifier, state, values, headerValues)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun drawContent(scope: BoxScope, modifier: Modifier, state: LazyListState, values: PaddingValues, headerValues: CollapsableHeaderValues) {
        when (screenIndex) {
            0 -> {
                // EmptyState is the state before lines arrive and while a search runs, LoadingState
                // a search that found no line (searchLinesCoroutine).
                when (val linesState = uiState as DepartureLazyContent) {
                    is LinesSuccess -> {
                        // The lines go in as List<Any>, and onSelect is cast to a one-argument
                        // Line callback.
                        Content(modifier, state, values, linesState.lines as List<Any>, onSelect as (Line) -> Unit)
                    }
                    is LoadState -> {
                        // Only the server error gets onAction here; the empty-search error below
                        // is shown without an action.
                        FullscreenError(modifier.padding(values), LineServerError, onError = onAction)
                    }
                    is LoadingState -> {
                        FullscreenError(modifier.padding(values), LineSearchEmptyError)
                    }
                    is EmptyState -> {
                        Loading(modifier, values)
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                when (val favoriteState = uiState as AnnouncementListContent) {
                    is SearchSuccess -> {
                        // An empty result list shows an error screen instead of an empty list.
                        // Errors on this screen are not padded by values, unlike on line
                        // selection.
                        if (favoriteState.lines.isEmpty()) {
                            FullscreenError(modifier, LineSearchEmptyError, onError = onAction)
                        } else {
                            // Here onSelect is cast to a three-argument callback that takes the
                            // line and two Ints.
                            analytics.Content(modifier, state, values, favoriteState.lines as List<Line>, onSelect as (Line, Int, Int) -> Unit)
                        }
                    }
                    // The line search's failures (SaveErrorEffect): offline, server, any other.
                    is AnalyticsState -> {
                        // Loaded maps to the server error, Idle to the load error, and any other
                        // AnalyticsState to GeneralError.
                        FullscreenError(modifier, when (favoriteState) {
                            is Loaded -> LineServerError
                            is Idle -> LineLoadError
                            else -> app.error.GeneralError
                        }, onError = onAction)
                    }
                    // Dismissed: the lines are being loaded or searched.
                    else -> {
                        analytics.Loading(modifier, values)
                    }
                }
            }
            else -> {
                when (val stationState = uiState as StationSearchState) {
                    is smex.LoadingState -> {
                        // While loading, the kind list is left empty and the loading flag is true,
                        // but favorites and smexPlaces stay visible.
                        StationSearchContent(modifier, state, emptyList(), stationState.favorites as List<Place>, stationState.smexPlaces as List<Place>, true, values, onSelect as (Any?, Any?, Any?) -> Unit)
                    }
                    is SmexBase -> {
                        // The empty-search error needs all three lists empty and a ResultsState.
                        // Any other SmexBase with three empty lists still draws the content, only
                        // with nothing in it.
                        if (stationState.kind.isEmpty() && stationState.favorites.isEmpty() && stationState.smexPlaces.isEmpty() && stationState is ResultsState) {
                            FullscreenError(modifier, SearchEmptyError, onError = onAction)
                        } else {
                            StationSearchContent(modifier, state, stationState.kind as List<Place>, stationState.favorites as List<Place>, stationState.smexPlaces as List<Place>, false, values, onSelect as (Any?, Any?, Any?) -> Unit)
                        }
                    }
                    is FailureState -> {
                        // Within FailureState, IdleState maps to the server error, InitialState to
                        // the load error, and anything else to GeneralError.
                        FullscreenError(modifier, when (stationState) {
                            is smex.IdleState -> SearchServerError
                            is InitialState -> SearchLoadError
                            else -> app.error.GeneralError
                        }, onError = onAction)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
