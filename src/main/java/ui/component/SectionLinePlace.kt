/*
 * Renders one end of a route section as a row holding the stop name and, when known, its platform,
 * with an optional caption underneath. The isStart flag chooses whether the section's start or
 * destination point supplies the name and platform, and which caption cases apply. PlatformLabel
 * draws the outlined platform text used in that row.
 */
package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.highEmphasis as primaryColor
import app.color.mediumEmphasis as secondaryColor
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies
import app.compose.util.spToDp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

@Composable
fun SectionLinePlace(
    modifier: Modifier = Modifier,
    section: Section,
    showStartLabel: Boolean = false,
    showDestinationLabel: Boolean = false,
    isStart: Boolean,
) {
    val pointDetails = if (isStart) section.start else section.dest

    Column(
        modifier = modifier.padding(
            start = 8.dp,
            top = spToDp(2.sp),
            end = 8.dp,
            bottom = 0.dp,
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        // The platform is the realtime value when present and the planned one otherwise, and it is
        // left out when both are null. When the value changes, for example planned "3" replaced by
        // realtime "4", AnimatedContent animates the switch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight with fill = false lets a long name shrink so the platform label keeps its
            // place instead of being pushed off the row. A null name shows as empty text.
            Text(
                text = pointDetails.place.name ?: "",
                modifier = Modifier.weight(1f, fill = false),
                color = colors.content.primaryColor(),
                style = typographies.body,
            )
            (pointDetails.realtimePlatform ?: pointDetails.plannedPlatform)?.let { platform ->
                AnimatedContent(
                    targetState = platform, transitionSpec = ModifierSemanticsLambda.fadeTransitionB as AnimatedContentTransitionScope<String>.() -> ContentTransform,
                ) { targetPlatform ->
                    PlatformLabel(
                        label = targetPlatform,
                    )
                }
            }
        }
        val entrance = section.entrance
        val exit = section.exit
        // Cases are checked in order, so an entrance or exit text wins over the generic start or
        // destination label. For example, with isStart true, a non-null entrance and
        // showStartLabel true, only the entrance text appears.
        val subText = when {
            entrance != null && isStart -> stringResource(R.string.route_detail_entrance, entrance)
            exit != null && !isStart -> stringResource(R.string.route_detail_exit, exit)
            showStartLabel && isStart -> stringResource(R.string.common_start)
            showDestinationLabel && !isStart -> stringResource(R.string.common_destination)
            else -> null
        }
        // When no case matches, the caption line is left out entirely rather than drawn empty.
        if (subText != null) {
            Text(
                text = subText,
                modifier = Modifier.padding(top = 2.dp),
                color = colors.content.secondaryColor(),
                style = typographies.caption,
            )
        }
    }
}

/** The platform of a stop, a small outlined caption such as "3" or "12a". */
@Composable
fun PlatformLabel(
    modifier: Modifier = Modifier,
    label: String,
) {
    // Border comes before padding in the chain, so the outline wraps both the text and its 4 dp by
    // 1 dp inset.
    Text(
        text = label,
        modifier = modifier
            .border(1.dp, colors.content.secondaryColor(), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = colors.content.secondaryColor(),
        style = typographies.caption,
    )
}
