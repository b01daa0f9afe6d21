/*
 * Supplies a button's RowScope content for a permission tooltip: an underlined action label taken
 * from string resources and shown in the theme's button style.
 */
package ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import app.route.compose.HvvTheme
import app.tooltip.PermissionTooltipType

internal class PermissionTooltipButtonContent(
    private val tooltip: PermissionTooltip,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // When the tooltip's type is not a PermissionTooltipType, composition throws
        // NoWhenBranchMatchedException instead of drawing anything.
        if (tooltip.type is PermissionTooltipType) Text(
            text = stringResource(R.string.tooltip_contact_permission_action),
            style = HvvTheme.LocalTypography.current.button,
            textDecoration = TextDecoration.Underline,
        )
        else throw NoWhenBranchMatchedException()
    }
}
