/*
 * Renders the given lines as a column of rows, with each logo loaded through coilImagePainter and
 * its accessibility text built by formatLocalizedName.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.helpers.coilImagePainter
import app.parcel.Line
import app.route.compose.HvvTheme
import app.util.formatLocalizedName
import kotlinx.collections.immutable.ImmutableList

/**
 * Lines one below the other, as the announcement detail lists the affected ones: each line's logo
 * at [iconSize] (described by its spoken name) beside its name.
 */
@Composable
fun VerticalLineInfoComponent(
    modifier: Modifier = Modifier,
    lineInfos: ImmutableList<Line>,
    iconSize: Dp,
) {
    // The context is read once, outside the loop, and is used only to build each logo's spoken
    // description.
    val context = getContext()
    Column(modifier) {
        // Every row, the first included, gets 12dp of top padding, so the column starts 12dp below
        // its top edge; an empty list draws nothing.
        lineInfos.forEach { line ->
            Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = coilImagePainter(line),
                    contentDescription = formatLocalizedName(context, line),
                    modifier = Modifier.size(iconSize),
                )
                // The name sits 12dp after the logo, vertically centred with it by the row.
                Text(
                    text = line.name,
                    modifier = Modifier.padding(start = 12.dp),
                    color = HvvTheme.colors.primaryText,
                    style = HvvTheme.typographies.body,
                )
            }
        }
    }
}
