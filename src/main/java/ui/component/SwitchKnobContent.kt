/*
 * Draws a switch knob as a 26dp icon inside a pill-clipped row, with the given indication drawing
 * visual feedback for events from interactionSource. The icon's start padding comes from
 * knobOffset and its tint from contentColor.
 */
package ui.component

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Holds State objects and reads their values only inside invoke, so a moving offset or changing
 * color recomposes this content while the instance stays the same.
 */
class SwitchKnobContent(
    val interactionSource: MutableInteractionSource,
    val indication: Indication,
    val contentColor: State<Color>,
    val knobOffset: State<Dp>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(HvvTheme.shapes) {
            // Clipping precedes indication, so feedback stays inside the pill; this row emits no
            // interactions itself.
            Row(
                modifier = Modifier
                    .clip(pill)
                    .indication(interactionSource, indication),
                horizontalArrangement = Arrangement.Start,
                content = {
                    Icon(
                        modifier = Modifier
                            .padding(start = knobOffset.value, top = 4.dp, end = 4.dp, bottom = 4.dp)
                            .size(26.dp),
                        painter = painterResource(R.drawable.switch_knob),
                        contentDescription = null,
                        tint = contentColor.value,
                    )
                }
            )
        }
    }
}
