/*
 * Maps each detail state subtype to list items. The general loading and empty states get six
 * placeholder rows. The general error, departures loading and departures empty states each get one
 * item built around onRetry. A success state gets one row per departure, or a single
 * nothing-planned item when it has none.
 */
package station.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda
import lazylist.ListContentType
import lazylist.ListItemContent

/**
 * Fills the station detail LazyColumn: a leading item for [loadingState], then
 * placeholders, an error item or the departures, depending on [detailState].
 */
class StationDetailListBuilder(
    val detailState: DetailState,
    val loadingState: State<*>,
    val onRetry: Function1<*, *>,
    val itemContent: Function3<*, *, *, *>,
    val onAction: Function1<*, *>
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // This item is added before the when, so it leads the list in every state.
        scope.item(content = composableLambdaInstance(-1770279495, true, EmptyIndexedAction(loadingState)))
        when (val detailState = this.detailState) {
            is GeneralLoadingState, is GeneralEmptyState -> {
                // Both general loading and general empty share this fixed count of six
                // placeholders.
                scope.items(6, itemContent = StationDetailSingletons.placeholderItem)
            }
            is GeneralErrorState -> scope.item(content = composableLambdaInstance(-607265672, true, FailedState(onRetry)))
            is DeparturesLoadingState -> scope.item(content = composableLambdaInstance(-339720775, true, NavCallbackAction(onRetry)))
            is DeparturesEmptyState -> scope.item(content = composableLambdaInstance(-72175878, true, ErrorState(onRetry)))
            is DeparturesSuccessState -> {
                // An empty success list, for example after a line selection that matches no
                // departure, shows the divider item with onRetry as its click.
                if (detailState.departuresWithAnnouncements.isEmpty()) {
                    scope.item(content = composableLambdaInstance(428701568, true, StationDetailDividerItem(onClick = onRetry)))
                } else {
                    val departuresWithAnnouncements = detailState.departuresWithAnnouncements
                    // The key is null, so rows are keyed by position.
                    scope.items(
                        departuresWithAnnouncements.size,
                        null,
                        ListContentType(departuresWithAnnouncements, 29),
                        composableLambdaInstance(-1091073711, true, ListItemContent(departuresWithAnnouncements, itemContent, onAction, 6))
                    )
                }
            }
        }
    }
}
