/*
 * Shows the journey category title as a headline in a lazy list item, inset 16 dp from both sides.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R

import ui.component.headline

@Composable
private fun LazyItemScope.JourneyCategoryHeader() {
  // The title comes from string resources during composition, so it uses the current locale.
  headline(
    modifier = Modifier.padding(horizontal = 16.dp),
    text = stringResource(R.string.route_options_category_journey))
}
