package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.parcel.Line

/** A line as a card: its icon and name (LineCardContent); tapping it passes the line to [onClick]. */
@Composable
fun LineItem(modifier: Modifier = Modifier, line: Line, onClick: (Line) -> Unit = {}) {
    ThemedCard(modifier = modifier) {
        LineCardContent(onClick, line, LocalContext.current)
    }
}
