/*
 * Lays out a compact summary row for a connection in a ConstraintLayout: a 44.dp line logo at the
 * top start, the line name beside it, the caller-built time text pinned to the top end, and an
 * optional one-line subtitle under the name. Each child is positioned only by links between the
 * refs from createRefs, so the subtitle's width depends on where the time text sits. The time text
 * may embed inline content resolved through inlineContentMap.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.route.compose.HvvTheme
import app.helpers.resolveAlternate
import app.image.rememberLinePainter
import app.model.ConnectionSummary
import app.text.inlineContentMap
import ui.line.LineName

@Composable
fun ConnectionSummaryRow(
    item: ConnectionSummary,
    timeText: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        val (logoRef, nameRef, timeRef, subtitleRef) = createRefs()

        Image(
            painter = rememberLinePainter(item.line),
            contentDescription = null,
            alpha = HvvTheme.alpha.icon,
            modifier = Modifier
                .constrainAs(logoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .size(44.dp),
        )
        // The boolean passed to LineName is true only when the item's status equals 6.
        LineName(
            Modifier.constrainAs(nameRef) {
                top.linkTo(logoRef.top)
                start.linkTo(logoRef.end)
            },
            item.line.name,
            item.status == 6,
        )
        // When the subtitle is null, subtitleRef stays unused and nothing is placed under the
        // name.
        item.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = HvvTheme.colors.textSecondary,
                style = HvvTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(subtitleRef) {
                    top.linkTo(nameRef.bottom)
                    start.linkTo(nameRef.start)
                    // Ending at the time text with fillToConstraints sizes the subtitle to the gap
                    // from the name's start to the time, and with one line and ellipsis a long
                    // subtitle is cut off instead of running under the time.
                    end.linkTo(timeRef.start)
                    width = Dimension.fillToConstraints
                },
                maxLines = 1,
            )
        }
        Text(
            text = timeText,
            inlineContent = inlineContentMap(HvvTheme.colors.textSecondary, 3),
            color = HvvTheme.colors.textSecondary.resolveAlternate(),
            style = HvvTheme.typography.caption,
            modifier = Modifier.constrainAs(timeRef) {
                // Because the name is also linked to the logo's top, the logo, name and time share
                // one top edge.
                top.linkTo(nameRef.top)
                end.linkTo(parent.end)
            },
        )
    }
}
