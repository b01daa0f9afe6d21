package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

/**
 * Compact card with an add action; [width] (0 dp by default) widens the tile beyond its 50 dp
 * minimum, and onClick defaults to a no-op.
 */
@Composable
fun SmallFavoriteAdd(
    modifier: Modifier = Modifier,
    width: Dp = 0.dp,
    onClick: () -> Unit = NoOpTrigger,
) {
    // -1 dp as the border width draws no border; the card's other arguments keep their defaults.
    ThemedCard.Card(
        modifier = modifier,
        backgroundColor = AppTheme.colors.favoriteAddBackground,
        shape = AppTheme.shapes.rowPlaceAdd,
        borderWidth = (-1).dp,
    ) {
        SmallFavoriteAddContent(width, onClick)()
    }
}
