/*
 * Shows the set-place hint card as a lazy list item that fills the parent's width with 24dp side
 * padding, forwarding the card's String clicks to onClick.
 */
package favorites.setplace

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.HintCard
import messages.SetPlaceHint

internal class SetPlaceItemContent(private val onClick: (String) -> Unit) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    HintCard(
      with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp),
      SetPlaceHint,
      onClick = onClick,
    )
  }
}
