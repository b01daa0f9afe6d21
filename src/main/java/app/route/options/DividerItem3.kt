/*
 * Draws a themed horizontal divider in a lazy list item, inset 16 dp at the sides and 16 dp from
 * the top.
 */
package app.route.options

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LazyItemScope.DividerItem3() {
  Divider(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .padding(top = 16.dp),
    color = HvvTheme.colors.divider)
}
