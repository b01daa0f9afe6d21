package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import app.route.compose.HvvTheme

/**
 * Card for one line the user can set a disturbance alarm for: the line's row with its activate
 * link, on a highlighted card in the alarm line card's shape. A tap hands the line to [onClick].
 */
@Composable
fun LantaTroLineToActivate(
    modifier: Modifier = Modifier,
    line: Line,
    onClick: (Line) -> Unit = {},
) {
    ThemedCard(
        modifier = modifier,
        backgroundColor = HvvTheme.colors.highlightedCardBackground,
        shape = HvvTheme.shapes.lantaTroLine,
        elevation = 8.dp,
    ) {
        LantaTroLineContent(onClick, line)
    }
}
