package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ErrorState
import app.error.RouteEmptyError
import app.error.RouteFarAwayError
import app.error.RouteServerError
import errors.ServerError
import ui.component.ErrorMessage

/**
 * The message that stands in for the connections when the search ended without any: the loader
 * sets Empty (nothing found, or a date outside the service period), Hidden (start or destination
 * outside the service area), Closed (start and destination the same place) or GeneralError.
 * A failed search offers its retry through [onReload]; the other states draw nothing.
 */
@Composable
internal fun LazyItemScope.RouteResultMessageItem(state: RouteResultStateParcelable, onReload: (ErrorState) -> Unit) {
    val error = when (state) {
        is Empty, is Closed -> RouteEmptyError
        is Hidden -> RouteFarAwayError
        is GeneralError -> if (state.throwable is ServerError) RouteServerError else app.error.GeneralError
        else -> null
    } ?: return
    ErrorMessage(
        modifier = Modifier.fillParentMaxWidth()
            .padding(top = 56.dp)
            .padding(horizontal = 24.dp),
        error = error,
        onAction = onReload,
    )
}

/**
 * Heads a walking or cycling result: no connection by public transport was found, the routes
 * below are the individual ones.
 */
@Composable
internal fun LazyItemScope.IndividualRouteHeader() {
    ErrorMessage(
        modifier = Modifier.fillParentMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp)
            .padding(horizontal = 24.dp),
        error = RouteEmptyError,
    )
}
