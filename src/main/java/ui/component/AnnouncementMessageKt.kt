/*
 * Draws a bordered announcement box that stacks a title string, an optional detail string and a
 * group of line entries top to bottom in one column.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import kotlinx.collections.immutable.persistentListOf
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies
import colors.ColorResolver.resolveDivider as resolveStrokeColor

@Composable
public fun AnnouncementMessage(modifier: Modifier = Modifier, textRes: Int, detailRes: Int? = null, line: AnnouncementList<*> = persistentListOf<Nothing>()) {
    // The border is applied before the padding, so the 2 dp stroke sits at the outer edge. The 16
    // dp side and top insets and the 8 dp bottom inset fall inside it.
    Column(
        modifier = modifier
            .border(
                BorderStroke(
                    width = 2.dp,
                    color = resolveStrokeColor(colors.borderColor)
                )
            )
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(stringResource(textRes), modifier = Modifier.padding(
            bottom = 8.dp
        ), color = colors.textColor, style = typographies.titleStyle)
        // When detailRes is null the detail text is skipped, so the line group follows directly
        // below the title's 8 dp bottom padding.
        if(detailRes != null) Text(stringResource(detailRes), modifier = Modifier.padding(
            bottom = 8.dp
        ), color = colors.textColor, style = typographies.detailStyle)
        LineGroup(lineNames = line)
    }
}
