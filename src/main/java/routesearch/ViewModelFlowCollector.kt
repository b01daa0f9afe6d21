/*
 * Collects the view model's tooltip visibility flow with collectLatest and hands each value to an
 * ArcPaintFunction built from the callbacks, the scope and the draggable state. The call returns
 * only when the flow completes or the caller is cancelled.
 */
package routesearch

import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.flow.collectLatest
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun ViewModelFlowCollector(
    viewModel: RouteSearchViewModel,
    onResetClick: Function2<Any?, Any?, Unit>,
    handleEffect: CoroutineScope,
    callbackRef2: Function2<Any?, Any?, Unit>,
    callbackRef1: AnchoredDraggableState<*>
) {
    // When a newer value arrives, collectLatest cancels the handler still running for the previous
    // value.
    viewModel.tooltipVisibleFlow.collectLatest(
        ArcPaintFunction(viewModel, onResetClick, handleEffect, callbackRef2, callbackRef1)
    )
}

/** ViewModelFlowCollector as the block that SearchInitEffect launches. */
fun viewModelFlowCollectorBlock(
    viewModel: RouteSearchViewModel,
    onResetClick: Function2<Any?, Any?, Unit>,
    handleEffect: CoroutineScope,
    callbackRef2: Function2<Any?, Any?, Unit>,
    callbackRef1: AnchoredDraggableState<*>
): suspend CoroutineScope.() -> Unit = {
    ViewModelFlowCollector(viewModel, onResetClick, handleEffect, callbackRef2, callbackRef1)
}
