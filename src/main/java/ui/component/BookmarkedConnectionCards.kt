package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.bookmark.db.PastConnection
import app.bookmark.db.PresentConnection
import app.route.compose.HvvTheme

/**
 * A bookmarked connection that has already run, on a surface card; [width] (unspecified by
 * default) shifts its content. Removing and opening hand the connection over.
 */
@Composable
fun BookmarkedPastConnection(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    connection: PastConnection,
    onRemovePastConnectionBookmark: (PastConnection) -> Unit = IgnoreEventHandler,
    onConnectionClick: (PastConnection) -> Unit = NoOpDataConsumer,
) {
    ThemedCard.Card(modifier, backgroundColor = HvvTheme.colors.surface) {
        BookmarkedPastConnectionContent(width.value, onRemovePastConnectionBookmark, connection, onConnectionClick)()
    }
}

/**
 * A bookmarked connection that is running now, on a card; [width] fixes the content's width
 * (unspecified: its own). A long press and a click hand the connection over.
 */
@Composable
fun BookmarkedPresentConnection(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    connection: PresentConnection,
    onLongClick: (PresentConnection) -> Unit = NoOpDataConsumer,
    onClick: (PresentConnection) -> Unit = IgnoreEventHandler,
) {
    ThemedCard.Card(modifier, backgroundColor = HvvTheme.colors.card) {
        BookmarkedPresentConnectionContent(width.value, onLongClick, connection, onClick)
    }
}
