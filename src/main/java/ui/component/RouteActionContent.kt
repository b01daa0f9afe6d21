/*
 * Shows the centered button label for a route action, with the text taken from string resources
 * according to the FilterState value.
 */
package ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun RowScope.RouteActionContent(action: FilterState) {
    // This when has no else, so it compiles only while every FilterState constant has its own
    // branch.
    val buttonText = when (action) {
        FilterState.ADD_CALENDAR_EVENT -> stringResource(id = R.string.route_detail_calendar)
        FilterState.SHARE_CONNECTION -> stringResource(id = R.string.route_detail_share)
    }
    Text(text = buttonText, textAlign = TextAlign.Center, style = HvvTheme.typographies.button)
}
