/*
 * Draws the body of a release-notes tooltip: a tinted present icon at the lower left, a close
 * button at the upper right, and a centred column with an optional title, an optional description
 * and an underlined update action. Both callbacks receive the same tooltip instance, so the caller
 * can tell which tooltip was closed or confirmed.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.ui.text.style.TextDecoration
import app.color.highEmphasis
import app.modifier.clickable
import app.route.compose.LocalColors as SupportColors
import app.route.compose.LocalShapes as SupportShapes
import app.route.compose.LocalTypography as SupportTypographies

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

/**
 * Holds no state of its own; every action leaves through onClose or onConfirm, and colours, shapes
 * and typography come from the composition locals.
 */
@Composable
internal fun ReleaseNotesTooltipContent(
    onClose: (ReleaseNotesTooltip) -> Unit,
    tooltip: ReleaseNotesTooltip,
    onConfirm: (ReleaseNotesTooltip) -> Unit,
) {
    // Box draws its children in declaration order, so the column is drawn over both icons, which
    // are placed by align alone.
    Box {
        // Decorative only, so contentDescription is null; the -4 dp x and +4 dp y offset push it
        // past the bottom-left corner.
        Image(
            painter = painterResource(id = R.drawable.ic_release_notes_present),
            colorFilter = ColorFilter.tint(SupportColors.current.accent),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .size(60.dp)
                .offset(x = (-4).dp, y = 4.dp)
        )

        // Padding is applied after size, clip and the click handler, so the icon itself is drawn
        // in the inner 16 dp of the 32 dp circle (32 minus 8 on each side).
        Image(
            painter = painterResource(id = R.drawable.ic_close_big),
            colorFilter = ColorFilter.tint(SupportColors.current.foreground.highEmphasis()),
            contentDescription = stringResource(id = R.string.a11y_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(32.dp)
                .clip(CircleShape)
                .clickable("ReleaseNotesTooltip.close") { onClose(tooltip) }
                .padding(8.dp)
        )

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            // Skipped when title is null, so the description then comes first; the 32 dp side
            // inset equals the close button's width.
            tooltip.title?.let { title ->
                Text(
                    color = SupportColors.current.foreground.highEmphasis(),
                    style = SupportTypographies.current.title,
                    text = title,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .padding(top = 8.dp)
                )
            }

            // Same null handling as the title, but with body style and a narrower 24 dp side
            // inset.
            tooltip.description?.let { description ->
                Text(
                    color = SupportColors.current.foreground.highEmphasis(),
                    style = SupportTypographies.current.body,
                    text = description,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 8.dp)
                )
            }

            // Shown even when both texts are missing; clicking it hands the tooltip to onConfirm.
            TextButton(
                colors = SupportColors.current.textButtonColors,
                content = {
                    Text(
                        text = stringResource(R.string.tooltip_update_action),
                        style = SupportTypographies.current.button,
                        textDecoration = TextDecoration.Underline,
                    )
                },
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
                shape = SupportShapes.current.button,
                onClick = { onConfirm(tooltip) },
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
