package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import app.route.compose.HvvTheme
import app.route.compose.LocalShapes

/**
 * A line of the announcement list that has no disturbance alarm yet: a raised card in the
 * disturbance-alarm line shape offering to set one up; a click anywhere hands [line] to [onClick].
 */
@Composable
fun LantaTroLineToActivate(
    modifier: Modifier = Modifier,
    line: Line,
    onClick: (Line) -> Unit = {},
) {
    ThemedCard.Card(
        modifier = modifier,
        backgroundColor = HvvTheme.colors.cardBackground,
        shape = LocalShapes.current.lantaTroLine,
        elevation = 8.dp,
    ) {
        LantaTroLineContent(onClick, line)
    }
}
