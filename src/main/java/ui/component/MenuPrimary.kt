/*
 * Composable options-menu entry: a clickable full-width row with a title, an optional badge-style
 * subtitle and a trailing arrow icon. When space runs out, the inner text group shrinks before the
 * icon does.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.util.withSpSize
import app.modifier.clickable as clickableWithTag
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme as MaterialTheme2

/**
 * Standard entry for options-menues.
 * The specification text is optional.
 */
@Composable
fun MenuPrimary(
	modifier: Modifier = Modifier,
	title: String,
	subtitle: String? = null,
	maxLines: Int = 1,
	onClick: () -> Unit = NoOpAction,
) {
	// Padding comes after the click modifier, so the 8 dp margin still responds to taps.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.clip(MaterialTheme2.shapes.entry)
			.clickableWithTag("MenuPrimary.entry", onClick = onClick)
			.padding(8.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.SpaceBetween,
	) {
		// Weight with fill = false lets this group take only the width it needs, capped at what
		// remains after the icon.
		Row(
			verticalAlignment = Alignment.CenterVertically,
			modifier = Modifier.weight(1f, fill = false),
		) {
			// Because the title is weighted, it is measured after the badge, gets the remaining
			// width and ellipsizes past maxLines.
			Text(
				title,
				style = MaterialTheme2.typography.title,
				color = MaterialTheme2.colors.textPrimary,
				modifier = Modifier
					.weight(1f, fill = false),
				maxLines = maxLines,
				overflow = TextOverflow.Ellipsis
			)
			// No badge is drawn when subtitle is null; the first padding separates it from the
			// title, and the second pads inside its background.
			if (subtitle != null)
				Text(
					subtitle,
					style = MaterialTheme2.typography.badge,
					color = MaterialTheme2.colors.textSecondary,
					modifier = Modifier
						.padding(horizontal = 8.dp)
						.background(MaterialTheme2.colors.badgeBackground, MaterialTheme2.shapes.badge)
						.padding(horizontal = 10.dp, vertical = 2.dp),
				)
		}
		Image(
			painter = painterResource(R.drawable.ic_arrow_right),
			contentDescription = null,
			modifier = Modifier.withSpSize(24),
			colorFilter = ColorFilter.tint(MaterialTheme2.colors.textSecondary)
		)
	}
}
