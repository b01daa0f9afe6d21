/*
 * Renders the no-line-found string as a centered lazy list item, using the theme's body text style
 * and color.
 */
package announcements.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

@Composable
fun LazyItemScope.NoLineFoundItemContent() {
  // The width follows the list's viewport so centering spans the screen, with the text pushed 40
  // dp down and kept 24 dp from each side.
  Text(
    text = stringResource(R.string.announcments_no_line_found),
    modifier = Modifier
      .fillParentMaxWidth()
      .padding(top = 40.dp)
      .padding(horizontal = 24.dp),
    textAlign = TextAlign.Center,
    style = HvvTheme.typographies.copy1,
    color = HvvTheme.colors.text
  )
}
