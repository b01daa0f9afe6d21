package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.LocalAmoled
import app.route.compose.LocalColors
import app.route.compose.LocalShapes

/** The app's card: ThemedCard's card on the theme's surface colour and card shape. */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalColors.current.surface,
    shape: Shape = LocalShapes.current.card,
    selected: Boolean = true,
    elevation: Dp = if (LocalAmoled.current) 0.dp else 6.dp,
    content: @Composable () -> Unit,
) = ThemedCard.Card(
    modifier = modifier, backgroundColor = backgroundColor, shape = shape, selected = selected,
    elevation = elevation, content = content,
)

/** ThemedCard(...) is how most screens call the same card. */
@Composable
fun ThemedCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalColors.current.surface,
    shape: Shape = LocalShapes.current.card,
    selected: Boolean = true,
    elevation: Dp = if (LocalAmoled.current) 0.dp else 6.dp,
    content: @Composable () -> Unit,
) = Card(modifier, backgroundColor, shape, selected, elevation, content)
