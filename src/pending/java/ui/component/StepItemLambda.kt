/*
 * Holds a step, a modifier, an elevation value and a highlight flag. When invoked in composition,
 * it draws them with SectionLineStep, passing elevation as the left argument.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.model.route.Step

private class StepItemLambda(
    val modifier: Modifier,
    val elevation: Float,
    val step: Step,
    val highlighted: Boolean
) {

    @Composable
    operator fun invoke() {
        SectionLineStep(
            modifier = modifier,
            left = elevation,
            step = step,
            highlighted = highlighted
        )
    }
}
