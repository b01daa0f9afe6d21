/*
 * Renders the mobility category heading as a list item, inset 16 dp horizontally with 24 dp above
 * to set it apart from the items before it.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.component.headline
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
private fun LazyItemScope.RouteOptionsHeaderItem() {
    headline(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        text = stringResource(R.string.route_options_category_mobility),
    )
}
