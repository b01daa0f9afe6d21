package ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.zenbetro.info.repositories.repository.privarel.model.route.Step

/**
 * Composable to render a section step line.
 */
@Composable
fun SectionLineStep(
    modifier: Modifier = Modifier,
    width: Dp = 100.dp,
    step: Step,
    cancelled: Boolean = false
) {
    // Vertical padding is applied after the end padding, so the row gets 8dp above and below plus
    // 16dp at the end.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
            .padding(vertical = 8.dp)
    ) {
        // The width and cancelled values go straight to StepStrikethroughLabel (where the name
        // starts, and whether it is struck through); this function only sizes and pads the
        // container.
        StepStrikethroughLabel(
            step = step,
            guidelineOffset = width,
            highlighted = cancelled
        )
    }
}
