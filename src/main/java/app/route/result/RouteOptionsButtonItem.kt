package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.routeoptions.RouteOption
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.selectedRouteOptions

/**
 * Heads the result list with the route options the search ran with: a click on an option hands it
 * to [onOptionClick], the row's settings button opens the options sheet through [onOptionsClick].
 */
@Composable
internal fun LazyItemScope.RouteOptionsButtonItem(
    options: Set<*>,
    onOptionClick: (RouteOption) -> Unit,
    onOptionsClick: () -> Unit,
) {
    selectedRouteOptions(
        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        options = options.filterIsInstance<RouteOption>().toSet(),
        onOptionClick = onOptionClick,
        a11yRouteOptions = stringResource(R.string.a11y_close_route_options),
        onClose = onOptionsClick,
    )
}
