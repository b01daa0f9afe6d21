package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ErrorIllustrationOne
import app.error.GeneralError as ErrorIllustrationTwo
import app.error.ErrorState
import app.error.SearchServerError as SearchServerErrorState
import kotlin.jvm.internal.Lambda
import search.state.GeneralError
import search.state.NoConnectionError
import search.state.SearchError
import search.state.SearchError as SearchFailure
import search.state.SearchServerError
import ui.component.ErrorComponents

class SearchStatusItem(
    val searchError: SearchError,
    val onItemClick: Function1<Any?, Any?>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        // Compose change bits: when the low bits for the scope are unset, 4 marks it changed and 2
        // unchanged.
        var changed = (p3 as Number).toInt()
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Skips the body only when no input has changed and the composer allows skipping.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    421202514,
                    changed,
                    -1,
                    "de.zenbetro.info.feature.route.screen.search.RouteSearchScreenContent.<anonymous>.<anonymous> (RouteSearchScreenContent.kt:175)",
                )
            }
            // Only the three failure kinds are handled; any other SearchFailure throws.
            val error = searchError as SearchFailure
            val illustration: ErrorState = when (error) {
                is GeneralError -> ErrorIllustrationTwo
                is SearchServerError -> SearchServerErrorState
                is NoConnectionError -> ErrorIllustrationOne
                else -> throw NoWhenBranchMatchedException()
            }
            ErrorComponents.ErrorView(
                with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp),
                illustration,
                0L,
                onItemClick,
                composer,
                0,
                4,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
