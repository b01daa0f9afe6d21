/*
 * Draws a refresh indicator: a reload icon that spins while refreshing, followed by a single-line
 * label. The spin speed comes from an infinite transition, and the label text comes from the
 * LabelProvider passed to invoke. The theme supplies the icon tint, the text colour and the text
 * style.
 */
package ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme as Support
import app.compose.util.withSpSize
import androidx.compose.runtime.currentComposer
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Combines a fixed refreshing flag from construction time with an observable state, so either one
 * can start the spin.
 */
class RefreshSpinnerContent(
    private val refreshingState: MutableState<Boolean>,
    private val refreshing: Boolean
) {
    /**
     * Called as the content of an animated content block. targetValue is the label source for the
     * current state.
     */
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        targetValue: LabelProvider
    ) {
        // The transition is remembered, so the rotation keeps running across recompositions
        // instead of restarting.
        val infiniteTransition = rememberInfiniteTransition()
        // Both ends are 0 when neither flag is set, so the icon stays still. With refreshing=false
        // and refreshingState=true, it turns 0 to 360 degrees once per second and jumps back to 0
        // after each turn.
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = if (refreshing || refreshingState.value) {
                360f
            } else {
                0f
            },
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1_000),
                repeatMode = RepeatMode.Restart
            )
        )

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with no content description; the text next to it carries the
            // meaning.
            Image(
                painter = painterResource(R.drawable.ic_reload),
                contentDescription = null,
                modifier = Modifier
                    .withSpSize(24)
                    .rotate(rotation),
                colorFilter = ColorFilter.tint(
                    color = Support.colors.overlayContent
                )
            )

            // Limited to one line with an ellipsis, so a long label cannot push the row taller.
            Text(
                text = targetValue.getLabel(currentComposer, 0),
                modifier = Modifier.padding(start = 8.dp),
                color = Support.colors.overlayContent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Support.typographies.overlayLabel
            )
        }
    }
}
