/*
 * Shows a permission tooltip as a full-width card inside a rounded 4 dp border, and passes the
 * tooltip and its confirm and close callbacks unchanged to the content composable.
 */
package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

@Composable
fun PermissionTooltip(
    modifier: Modifier = Modifier,
    permissionTooltip: PermissionTooltip,
    onConfirm: (PermissionTooltip) -> Unit = {},
    onClose: (PermissionTooltip) -> Unit = {}
) {
    // The border draws the 14 dp rounded frame first, and the padding after it insets the square,
    // 0 dp cornered card by 4 dp so the card sits inside the border stroke.
    ThemedCard(
        modifier = modifier
            .fillMaxWidth()
            .border(4.dp, HvvTheme.colors.tooltipBorder, RoundedCornerShape(14.dp))
            .padding(4.dp),
        shape = RoundedCornerShape(0.dp),
        selected = false
    ) {
        PermissionTooltipContent(onClose = onClose, tooltip = permissionTooltip, onConfirm = onConfirm)
    }
}
