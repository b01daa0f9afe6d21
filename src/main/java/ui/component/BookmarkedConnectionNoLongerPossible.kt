/*
 * Shows a card, on the theme background colour, whose content is drawn by
 * BookmarkedConnectionNoLongerPossibleContent. It also shows a separate title row: a
 * warning-tinted icon followed by warning-coloured body text. The card composable only wraps and
 * forwards. The caller's open callback becomes the content's connection click and the dismiss
 * callback becomes its bookmark click, so this code never invokes either.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bookmark.db.ConnectionItem
import app.compose.util.withSpSize
import app.route.compose.AppTheme
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun BookmarkedConnectionNoLongerPossible(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    connection: ConnectionItem,
    onDismiss: (ConnectionItem) -> Unit = NoOpItemConsumer,
    onOpen: (ConnectionItem) -> Unit = IgnoreItemAction
) {
    ThemedCard(
        modifier = modifier,
        backgroundColor = AppTheme.colors.background
    ) {
        // The width's raw number is passed as scaleFactor, e.g. 320.dp gives 320f.
        BookmarkedConnectionNoLongerPossibleContent(
            connection = connection, scaleFactor = width.value, onConnectionClick = onOpen, onBookmarkClick = onDismiss,
        )
    }
}

/**
 * title row of the bookmarked connection card with a warning icon
 */
@Composable
fun Title(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both children align to the top, so the 1.dp top padding sets the icon's vertical offset
        // against the text. The tint recolours the drawable with the theme's warning colour.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_footnote),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 1.dp)
                .withSpSize(16),
            colorFilter = ColorFilter.tint(colors.warning)
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = R.string.route_bookmarked_connection_nonreachable_title),
            color = colors.warning,
            style = typographies.body
        )
    }
}
