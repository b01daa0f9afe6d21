/*
 * Draws a tappable card row for a line: its icon at the icon opacity, then its name filled into
 * the favorites_line_name string. A tap passes the line to onClick.
 */
package ui.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.coilImagePainter
import app.parcel.Line
import app.route.compose.HvvTheme.colors
import app.util.formatLocalizedName
import app.route.compose.HvvTheme.opacities
import app.route.compose.HvvTheme.typography
import app.modifier.clickable
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun LineCardContent(onClick: (Line) -> Unit, line: Line, context: Context) {
	// Unlike the padded rows elsewhere, this row has no padding, so only the child content area
	// takes taps.
	Row(
		modifier = Modifier.clickable(tag = "Line.card") { onClick.invoke(line) },
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		// The description comes from formatLocalizedName so assistive tools read the line's
		// localized name instead of an image.
		Image(
			painter = coilImagePainter(line),
			contentDescription = formatLocalizedName(context, line),
			modifier = Modifier
				.padding(horizontal = 10.dp, vertical = 2.dp)
				.size(44.dp),
			alpha = opacities.icon
		)
		// The paddings come before weight(1f), so the text takes the width left after the icon,
		// inside a 12dp vertical and 16dp end inset.
		Text(
			text = stringResource(R.string.favorites_line_name, line.name),
			modifier = Modifier
				.padding(vertical = 12.dp)
				.padding(end = 16.dp)
				.weight(1f),
			color = colors.textPrimary,
			style = typography.body
		)
	}
}
