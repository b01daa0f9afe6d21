package app.route.detail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** The effect that scrolls [pagerState] (the upper pager) to the page the lower pager shows. */
internal fun PagerScrollEffect(pagerState: PagerState, pageState: State<Int>): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(pageState.value)
}

/**
 * The effect that hands the selected section element's hash to [onValue] (the route tree looks the
 * element's node up by it); while the element is still loading, [initialSelection] is cleared
 * first. A null element is ignored.
 */
internal fun selectedElementEffect(
    state: State<Any?>,
    onValue: (Int) -> Unit,
    initialSelection: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    (state.value as? SectionElement)?.let { element ->
        if (element.isLoading) initialSelection.value = false
        onValue(element.totalLength)
    }
}
