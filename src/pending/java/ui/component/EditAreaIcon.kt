/*
 * Picks the trailing icon for a place from a nullable mode. Mode 0 gives a clickable edit icon
 * that hands the place to a callback, mode 2 a passive rearrange icon, and mode 1 a warning
 * triangle. Each icon has 8dp padding, is sized by withSpSize(24) and is tinted from LocalColors.
 * Null or any other value draws nothing.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import feedback.pressHighlight
import app.modifier.clickable
import app.color.highEmphasis
import app.compose.util.withSpSize
import app.route.compose.LocalColors

/**
 * Holds the place and the edit callback, so the caller only passes the mode on each invocation.
 */
class EditAreaIcon(
    val place: Place,
    val onEdit: (Place) -> Unit,
) {

    @Composable
    operator fun invoke(
        mode: Int?,
    ) {
        // 0: edit, 1: deleted, 2: rearrange; anything else shows nothing
        when (mode) {
            // Only this branch reacts to taps; its lambda is remembered with onEdit and place as
            // keys, so it changes only when one of them does.
            0 -> {
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .pressHighlight()
                        .clickable(
                            tag = "EditablePlace.edit",
                            onClick = remember(onEdit, place) { { onEdit(place) } },
                        )
                        .padding(8.dp)
                        .withSpSize(24),
                    painter = painterResource(R.drawable.ic_edit),
                    colorFilter = ColorFilter.tint(LocalColors.current.foreground.highEmphasis()),
                    contentDescription = stringResource(R.string.a11y_edit),
                )
            }
            // This icon is clipped like the edit icon but has no click handler or press highlight,
            // so tapping it does nothing by itself.
            2 -> {
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(8.dp)
                        .withSpSize(24),
                    painter = painterResource(R.drawable.ic_rearrange),
                    colorFilter = ColorFilter.tint(LocalColors.current.foreground.highEmphasis()),
                    contentDescription = stringResource(R.string.a11y_rearrange),
                )
            }
            // This icon is neither clipped nor clickable; it takes the theme's warning color
            // instead of the high-emphasis foreground and is described by the deleted-place
            // attention title.
            1 -> {
                Image(
                    modifier = Modifier
                        .padding(8.dp)
                        .withSpSize(24),
                    painter = painterResource(R.drawable.ic_warning_triangle),
                    colorFilter = ColorFilter.tint(LocalColors.current.warning),
                    contentDescription = stringResource(R.string.locality_attention_deleted_title),
                )
            }
        }
    }
}
