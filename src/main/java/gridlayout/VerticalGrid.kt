package gridlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/** Lays its children out in [columns] equally wide columns, filled round-robin ([GridMeasurePolicy]). */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit,
) {
    val measurePolicy = remember(columns) { GridMeasurePolicy(columns) }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
