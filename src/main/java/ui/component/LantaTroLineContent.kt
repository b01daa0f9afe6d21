/*
 * Draws one full-width row for a line: its icon, the notifications_tab_disturbance label, then the
 * common_activate text as an underlined link. A tap anywhere on the row hands the line to onClick.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.helpers.coilImagePainter
import app.parcel.Line
import app.route.compose.HvvTheme.colors
import app.modifier.clickable as withClick
import app.route.compose.HvvTheme.typography
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun LantaTroLineContent(onClick: (Line) -> Unit, line: Line) {
	// The click modifier comes before padding, so the padded margin also reacts to taps; the tag
	// is passed to the project's clickable.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.withClick("LantaTro.line") { onClick(line) }
			.padding(horizontal = 16.dp, vertical = 8.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		// A null description leaves the icon out of accessibility output, because the label beside
		// it carries the meaning.
		Image(
			painter = coilImagePainter(line),
			contentDescription = null,
			modifier = Modifier.size(44.dp)
		)
		// weight(1f) gives the label all width the icon and link leave over. This pushes the link
		// to the end, and maxLines with ellipsis cuts long text.
		Text(
			text = stringResource(id = R.string.notifications_tab_disturbance),
			modifier = Modifier
				.weight(1f)
				.padding(horizontal = 16.dp, vertical = 16.dp),
			color = colors.textPrimary,
			style = typography.body,
			maxLines = 1,
			overflow = TextOverflow.Ellipsis
		)
		// The link has no click handler of its own; tapping it triggers the row's handler.
		Text(
			text = stringResource(id = R.string.common_activate),
			color = colors.textPrimary,
			textDecoration = TextDecoration.Underline,
			textAlign = TextAlign.End,
			maxLines = 1,
			overflow = TextOverflow.Ellipsis,
			style = typography.textLink
		)
	}
}
