package routesearch

import androidx.compose.foundation.gestures.AnchoredDraggableState
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import kotlinx.coroutines.CoroutineScope
import ui.component.HeaderState

/**
 * The route search screen's collector of the view model's readiness flag (tooltipVisibleFlow,
 * false while a deep link's places load): once it turns true with both start and destination set,
 * the search is submitted as a tap on search would ([submitRouteSearch], with the locality check,
 * the scope, the result navigation and the header's drag state the screen hands in).
 */
internal class ArcPaintFunction(
    private val viewModel: RouteSearchViewModel,
    private val checkForLocalityAttention: Function2<Any?, Any?, Unit>,
    private val coroutineScope: CoroutineScope,
    private val onShowRouteResult: Function2<Any?, Any?, Unit>,
    private val draggableState: AnchoredDraggableState<*>,
) : suspend (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(ready: Boolean) {
        if (!ready) return
        if (viewModel.startStateFlow.value.locality == null || viewModel.destStateFlow.value.locality == null) return
        submitRouteSearch(
            viewModel,
            checkForLocalityAttention,
            coroutineScope,
            onShowRouteResult,
            draggableState as AnchoredDraggableState<HeaderState>,
        )
    }
}
