/*
 * Lays out a permission tooltip card: a tinted close icon in the top-end corner, over a centered
 * column that holds a description and a confirm text button. Each control hands the same tooltip
 * back, through onClose or onConfirm, so the caller decides what closing or confirming does. The
 * tooltip's type picks both the description and the button label.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifier.clickable as taggedClickable
import app.tooltip.PermissionTooltipType
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import colors.ColorResolver
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

@Composable
internal fun PermissionTooltipContent(
    onClose: (PermissionTooltip) -> Unit,
    tooltip: PermissionTooltip,
    onConfirm: (PermissionTooltip) -> Unit,
) {
    // Box lets the close icon float in the top-end corner over the column instead of taking a row
    // of its own.
    Box {
        // Size and clip make a 32 dp circle before clickable, so the ripple is round. The 8 dp
        // padding comes after clickable, so it shrinks only the drawn icon, not the clickable
        // circle.
        Image(
            painter = painterResource(R.drawable.ic_close_big),
            contentDescription = stringResource(R.string.a11y_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(32.dp)
                .clip(CircleShape)
                .taggedClickable(
                    tag = "PermissionTooltip.close",
                    onClick = { onClose(tooltip) },
                )
                .padding(8.dp),
            colorFilter = ColorFilter.tint(ColorResolver.resolve(HvvTheme.colors.onTooltip)),
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        ) {
            // The column's 16 dp top padding plus this text's 16 dp top padding put the text 32 dp
            // down, the close icon's full height, so the text starts below the icon.
            Text(
                text = when (tooltip.type) {
                    // Only the contact permission type has a description; any other type throws
                    // during composition, like the button's label.
                    is PermissionTooltipType -> stringResource(R.string.tooltip_contact_permission_description)
                    else -> throw NoWhenBranchMatchedException()
                },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp),
                color = ColorResolver.resolve(HvvTheme.colors.onTooltip),
                textAlign = TextAlign.Start,
                style = HvvTheme.typographies.body,
            )
            // Confirm receives the same tooltip as close, so the caller can tell the two actions
            // apart only by which callback fires.
            TextButton(
                onClick = { onConfirm(tooltip) },
                modifier = Modifier.padding(top = 8.dp),
                shape = HvvTheme.shapes.tooltipButton,
                colors = ButtonDefaults.textButtonColors(contentColor = HvvTheme.colors.tooltipButton),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            ) {
                // PermissionTooltipButtonContent is built from the tooltip and then called with
                // the button's RowScope, so the label composes inside the button's row.
                PermissionTooltipButtonContent(
                    tooltip = tooltip,
                )(this)
            }
        }
    }
}
