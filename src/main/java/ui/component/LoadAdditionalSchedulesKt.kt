/*
 * Renders a tappable row that asks for earlier or later schedules, with a fading progress
 * indicator, a label and a dropdown arrow. The two flags drive everything: isEarlier picks the
 * label, test tag, arrow rotation and the value passed to onClick, while isLoading shows the
 * spinner, blocks clicks and changes the spoken description. The caller owns both flags, and the
 * component keeps no state of its own.
 */
package ui.component

import app.route.compose.HvvTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.modifier.clickableWithoutRipple
import app.progress.ProgressIndicator
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun LoadAdditionalSchedules(
    modifier: Modifier = Modifier,
    isEarlier: Boolean = false,
    isLoading: Boolean = false,
    onClick: (earlier: Boolean) -> Unit = BooleanNoOpAction
) {
    // Branches are checked in order, so isLoading.not() in the second one only restates what the
    // first already rules out. For example, isEarlier=false and isLoading=true skip the first two
    // branches and land on the later-loading string.
    val loadingContentDescription = when {
        isLoading && isEarlier -> stringResource(R.string.a11y_route_schedules_earlier_loading)
        isLoading.not() && isEarlier -> stringResource(R.string.a11y_route_schedules_earlier)
        isLoading -> stringResource(R.string.a11y_route_schedules_later_loading)
        else -> stringResource(R.string.a11y_route_schedules_later)
    }

    // Taps made while loading are dropped inside the click lambda, so repeated taps during a load
    // do not call onClick again. The callback receives isEarlier, so one handler can serve both
    // the earlier and the later row.
    Row(
        modifier = modifier
            .clip(HvvTheme.shapes.small)
            .clickableWithoutRipple(
                tag = if (isEarlier) "LoadAdditionalSchedules.earlier" else "LoadAdditionalSchedules.later",
                onClick = { if (isLoading.not()) onClick(isEarlier) },
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator takes space in the row only while it is visible or fading.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                ProgressIndicator(Modifier.padding(end = 8.dp), width = 26.dp)
            }
        )
        Text(
            text = if (isEarlier) stringResource(R.string.route_additional_schedule_earlier) else stringResource(R.string.route_additional_schedule_later),
            style = HvvTheme.typographies.body,
            color = HvvTheme.colors.content,
            modifier = Modifier
                .clearAndSetSemantics {
                    // Replacing the semantics makes screen readers announce
                    // loadingContentDescription instead of the visible label, so the loading state
                    // is spoken even though on screen it is only a spinner.
                    text = AnnotatedString(loadingContentDescription)
                }
                .padding(start = 8.dp, end = 4.dp)
                .padding(vertical = 8.dp)
        )
        // The arrow has no description because the text semantics already describe the row;
        // rotating by 180 degrees flips it for earlier schedules.
        Icon(
            painter = painterResource(id = R.drawable.ic_dropdown),
            contentDescription = null,
            modifier = Modifier.rotate(if (isEarlier) 180f else 0f),
            tint = HvvTheme.colors.content
        )
    }
}
