/*
 * Renders the set-place info text as a lazy list item with 24dp side padding, taking text, links
 * and style from setPlaceLinkText.
 */
package favorites.setplace

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.InfoText
import linktext.setPlaceLinkText

internal class SetPlaceHeaderContent(private val onClick: () -> Unit) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    val linkText = setPlaceLinkText
    // with(scope) is needed because fillParentMaxWidth exists only on LazyItemScope.
    InfoText(
      with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp),
      linkText.textRes,
      linkText.onLinkClick,
      linkText.links,
      linkText.style,
      onClick,
    )
  }
}
