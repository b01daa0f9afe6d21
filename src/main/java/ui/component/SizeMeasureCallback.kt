package ui.component

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Keeps the widest width, in dp, that the tabs were laid out at, so every tab takes it:
 * [mutableState] reads the width kept so far, [onWidth] stores a wider one.
 */
internal class SizeMeasureCallback(
    private val density: Density,
    private val mutableState: () -> Dp,
    private val onWidth: (Dp) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val width = with(density) { coordinates.size.width.toDp() }
        if (width > mutableState()) onWidth(width)
    }
}
