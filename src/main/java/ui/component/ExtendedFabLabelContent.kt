/*
 * Shows a label in a fixed color and animates from the old text to the new one whenever the held
 * text changes.
 */
package ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ExtendedFabLabelContent(
    val text: String,
    val contentColor: Color,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // The animation is keyed on the string, so passing equal text starts no transition.
        AnimatedContent(
            targetState = text,
            transitionSpec = animDuration,
            content = { label -> Text(text = label, color = contentColor) },
        )
    }
}
