/*
 * Renders one line as a lazy list row with 16dp horizontal padding; tapping it calls onClick with
 * that line.
 */
package app.announcements.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import ui.component.LantaTroLineActivated

@Composable
fun LazyItemScope.StationItemContent(
	line: Line,
	onClick: (Line) -> Unit,
) {
	val modifier = Modifier.padding(horizontal = 16.dp)
	// Kept across recompositions until onClick or line changes.
	val onItemClick = remember(onClick, line) { ItemClickLambda(onClick, line, 1) }
	LantaTroLineActivated(modifier, line, onClick = onItemClick)
}
