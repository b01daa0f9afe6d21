/*
 * Draws a theme-coloured divider, inset 24dp on each side, as one lazy list item.
 */
package app.announcements.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

@Composable
fun LazyItemScope.DividerItemContent(extraTopSpacing: Int) {
	val hvvColors = HvvTheme.colors
	// Only an extraTopSpacing of exactly 0 adds the 10dp top gap; any other value, negative ones
	// included, adds none.
	Divider(
		modifier = Modifier
			.padding(horizontal = 24.dp)
			.padding(top = if (extraTopSpacing == 0) 10.dp else 0.dp),
		color = hvvColors.divider,
	)
}
