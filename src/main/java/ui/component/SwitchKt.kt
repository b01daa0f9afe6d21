/*
 * Draws an on/off switch: a themed 56×30 dp track whose colour and white 22 dp thumb position
 * animate from the checked flag, with an optional label text before it in the row. The caller owns
 * the state: a click reports the negated value through onCheckedChange, and the switch only moves
 * once the caller passes the new checked value back. A pointer-input loop feeds press and release
 * interactions into the shared interactionSource, which the track's indication reads to draw the
 * ripple. Semantics are replaced so accessibility reads the label as description and a checked or
 * unchecked string as state.
 */
package ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import colors.ColorResolver
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.modifier.clickable
import app.route.compose.HvvTheme

/**
 * The default interactionSource is remembered per call site, so press state lives as long as this
 * switch stays in composition; the only state kept here is the last seen checked value.
 */
@Composable
fun Switch(
    modifier: Modifier = Modifier,
    label: String? = null,
    checked: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = ripple(color = HvvTheme.colors.ripple),
    onCheckedChange: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    val haptics = LocalHapticFeedback.current
    // Initialised from the first checked value, so the first composition triggers no haptics.
    var prevChecked by remember { mutableStateOf(checked) }

    // Fires on any change of checked between compositions, whether from a click here or from the
    // caller, and the stored value is updated at once so each change vibrates only once.
    if (checked != prevChecked) {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        prevChecked = checked
    }

    // The track colour fades between the checked theme colour and the unselected variant of the
    // foreground colour instead of jumping.
    val bgColor by animateColorAsState(
        targetValue = when {
            checked -> HvvTheme.colors.switchChecked
            else -> ColorResolver.unselected(HvvTheme.colors.foreground)
        }
    )
    // Inside the 56 dp track with 4 dp horizontal padding the thumb has 48 dp of room, and 48
    // minus the 22 dp thumb leaves exactly 26 dp, so a checked thumb ends flush with the right
    // padding.
    val thumbPosition by animateDpAsState(
        targetValue = when {
            checked -> 26.dp
            else -> 0.dp
        }
    )
    Row(
        modifier = modifier
            .pointerInput(interactionSource) {
                // coroutineScope lets each emit run in a child coroutine, so the loop goes
                // straight back to waiting for the up event.
                coroutineScope {
                    while (true) {
                        // The down event is consumed and only drives the press indication;
                        // toggling itself comes from the clickable below.
                        awaitPointerEventScope { awaitFirstDown(false).also { it.consume() } }
                        // The press is emitted at Offset.Zero, not at the touch position.
                        val interaction = PressInteraction.Press(Offset.Zero)
                        launch { interactionSource.emit(interaction) }
                        // Release follows either an up or a cancellation, so the pressed
                        // indication does not stay on after a cancelled gesture.
                        awaitPointerEventScope { waitForUpOrCancellation() }
                        // Release carries the same Press instance so the indication can pair it
                        // with that press and end it.
                        launch { interactionSource.emit(PressInteraction.Release(interaction)) }
                    }
                }
            }
            .clickable(
                tag = "Switch.toggle",
                role = Role.Switch,
                onClickLabel = stringResource(R.string.a11y_switch_toggle),
                onClick = { onCheckedChange(!checked) }
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's semantics, including the label Text,
                // so the label reaches accessibility only here; a null label gives an empty
                // description.
                contentDescription = label.orEmpty()
                stateDescription = context.getString(
                    if (checked) R.string.a11y_switch_checked else R.string.a11y_switch_unchecked
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a label, the weight gives the text all remaining width and pushes the track to the
        // end of the row; without one only the track is drawn.
        label?.let {
            Text(
                modifier = Modifier.weight(1f),
                text = it,
                style = HvvTheme.typography.body,
                color = ColorResolver.resolve(HvvTheme.colors.foreground)
            )
        }
        ThemedCard(
            modifier = Modifier.size(56.dp, 30.dp),
            shape = HvvTheme.shapes.switchShape
        ) {
            // Presses are captured across the whole row, but the indication is drawn only on this
            // track box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(bgColor)
                    .indication(interactionSource, indication)
                    .padding(horizontal = 4.dp)
            ) {
                // The thumb is anchored at the start of the padded area and shifted by the
                // animated offset; the empty content makes it a plain circle.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .offset(x = thumbPosition)
                        .size(22.dp, 22.dp)
                        .background(Color.White, CircleShape),
                    content = {}
                )
            }
        }
    }
}
