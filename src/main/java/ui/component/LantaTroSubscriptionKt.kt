/*
 * Renders a row for a disturbance-alarm subscription and two small building blocks used with it.
 * LantaTroSubscription wraps DisturbanceStatusContent in a clickable ConstraintLayout where a tap
 * calls onClick and a long press calls onSwipeBack. It also merges the row's accessibility tree
 * into one generated description. EntireRoute shows an icon with a one-line label, and
 * StartDestStation stacks the start and destination names, placing the second with
 * ConstrainAsBelowReference.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.modifier.clickable as withClickable
import app.color.primaryShade as iconTint
import app.color.primaryShade as textColor
import theme.appColors
import theme.appTypography
import disturbance.LantaTroSubscription as LantaTroSubscriptionData
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun LantaTroSubscription(
    modifier: Modifier = Modifier,
    lantaTroSubscription: LantaTroSubscriptionData,
    isSwipeToEnabled: Boolean = true,
    onClick: () -> Unit = {},
    onSwipeTo: () -> Unit = {},
    onSwipeBack: () -> Unit = {},
) {
    // Read here because the semantics block below runs outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current

    ConstraintLayout(
        modifier = modifier
            .withClickable("LantaTroSubscription", onLongClick = onSwipeBack, onClick = onClick)
            .padding(horizontal = 16.dp)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's own semantics, so screen readers
                // announce only this text built from the subscription and converted to a String.
                contentDescription = generateContentDescription(
                    subscription = lantaTroSubscription,
                    context = context,
                    swipeText = onSwipeTo
                ).toString()
            },
    ) {
        // The swipe callback and its enabled flag are only passed through; this function never
        // calls onSwipeTo itself.
        DisturbanceStatusContent(lantaTroSubscription, onSwipeTo, isSwipeToEnabled, context)
    }
}

@Composable
fun EntireRoute(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative, so it has no content description; the icon and the label get the same color,
        // since iconTint and textColor are aliases of one primaryShade function applied to
        // secondaryText.
        Image(
            painter = painterResource(R.drawable.ic_entire_route),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(iconTint(appColors().secondaryText)),
        )
        Text(
            text = stringResource(R.string.settings_push_disturbance_alarms_entire_route),
            modifier = Modifier.padding(start = 8.dp),
            color = textColor(appColors().secondaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().label,
        )
    }
}

@Composable
fun StartDestStation(
    modifier: Modifier = Modifier,
    startStation: String? = null,
    destinationStation: String? = null,
) {
    ConstraintLayout(modifier = modifier) {
        // Two references: the start text is pinned to the top across the full width, and the
        // destination text hangs below it.
        val (startText, destinationText) = createRefs()
        // A null station becomes an empty string rather than dropping the text, so both rows are
        // always laid out.
        Text(
            text = startStation.orEmpty(),
            modifier = Modifier.constrainAs(startText) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = destinationStation.orEmpty(),
            modifier = Modifier.constrainAs(destinationText, ConstrainAsBelowReference(startText)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
