/*
 * Draws one route option as a one-line tappable text. A tap plays a long-press haptic and hands
 * the option to onSelection, which leaves the selection state to the caller.
 */
package ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modifier.clickable as taggedClickable
import app.routeoptions.RouteOption
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

@Composable
internal fun PenaltyChipContent(
    selected: Boolean,
    option: RouteOption,
    contentColor: State<Color>,
    haptic: HapticFeedback,
    onSelection: (RouteOption) -> Unit,
) {
    // The spoken click label names what a tap will do: deselect for a chip that is already
    // selected, select otherwise.
    val clickLabel = stringResource(
        when (selected) {
            true -> R.string.a11y_deselect
            false -> R.string.a11y_select
        },
    )
    // Clickable comes before padding, so the padded area also takes taps. Reading
    // contentColor.value here recomposes the text whenever that state changes.
    Text(
        text = when {
            // Zero is not a valid resource id, so a labelRes of zero shows empty text instead of
            // being looked up.
            option.labelRes != 0 -> stringResource(option.labelRes)
            else -> ""
        },
        modifier = Modifier
            .taggedClickable(
                tag = "PenaltyChip",
                onClickLabel = clickLabel,
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onSelection(option)
                },
            )
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
        color = contentColor.value,
        maxLines = 1,
        style = HvvTheme.typographies.caption1,
    )
}
